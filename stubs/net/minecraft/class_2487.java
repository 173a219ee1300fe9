// Stand-in for Minecraft's NbtCompound (class_2487): typed values by key; missing keys read as 0, false, "" or empty.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class class_2487 {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void method_10569(String key, int value) { values.put(key, value); }
	public void method_10549(String key, double value) { values.put(key, value); }
	public void method_10548(String key, float value) { values.put(key, value); }
	public void method_10544(String key, long value) { values.put(key, value); }
	public void method_10556(String key, boolean value) { values.put(key, value); }
	public void method_10582(String key, String value) { values.put(key, value); }
	public void method_10566(String key, class_2487 value) { values.put(key, value); }
	public void method_25927(String key, UUID value) { values.put(key, value); }

	public int method_10550(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
	public double method_10574(String key) { return values.get(key) instanceof Number n ? n.doubleValue() : 0; }
	public float method_10583(String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0; }
	public long method_10537(String key) { return values.get(key) instanceof Number n ? n.longValue() : 0; }
	/**
	 * Booleans stay separate from numbers here: method_10577 reads only stored Booleans and
	 * method_10550 reads a Boolean as 0, whereas the game stores a byte, so each reads the other's
	 * value.
	 */
	public boolean method_10577(String key) { return values.get(key) instanceof Boolean b && b; }
	public String method_10558(String key) { return values.get(key) instanceof String s ? s : ""; }
	public class_2487 method_10562(String key) { return values.get(key) instanceof class_2487 c ? c : new class_2487(); }
	public UUID method_25926(String key) { return (UUID) values.get(key); }
	public boolean method_10545(String key) { return values.containsKey(key); }

	/** Host side: the keys held. */
	public java.util.Set<String> keys() {
		return values.keySet();
	}

	class_2487 copy() {
		class_2487 copy = new class_2487();
		values.forEach((k, v) -> copy.values.put(k, v instanceof class_2487 c ? c.copy() : v));
		return copy;
	}

	@Override public boolean equals(Object o) { return o instanceof class_2487 c && c.values.equals(values); }
	@Override public int hashCode() { return values.hashCode(); }
	@Override public String toString() { return values.toString(); }
}
