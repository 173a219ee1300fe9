// Stand-in for Minecraft's ComponentMap (class_9323): a stack's data components by type.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_9323 {
	private final Map<class_9331<?>, Object> values = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public <T> T method_57829(class_9331<T> type) {
		return (T) values.get(type);
	}

	<T> void set(class_9331<T> type, T value) {
		if (value == null) values.remove(type);
		else values.put(type, value);
	}

	class_9323 copy() {
		class_9323 copy = new class_9323();
		copy.values.putAll(values);
		return copy;
	}

	boolean isEmpty() {
		return values.isEmpty();
	}

	@Override public boolean equals(Object o) { return o instanceof class_9323 m && m.values.equals(values); }
	@Override public int hashCode() { return values.hashCode(); }
	@Override public String toString() { return values.toString(); }
}
