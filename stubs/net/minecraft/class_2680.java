// Stand-in for Minecraft's BlockState (class_2680): a block with a value for each of its properties.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2680 {
	private final class_2248 block;
	private final Map<class_2769<?>, Object> values;

	class_2680(class_2248 block, Map<class_2769<?>, Object> values) {
		this.block = block;
		this.values = values;
	}

	/**
	 * Values outside the property's allowed list are accepted; the game throws.
	 */
	public <T> class_2680 method_11657(class_2769<T> property, T value) {
		if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property.name() + " as it does not exist in " + block);
		Map<class_2769<?>, Object> changed = new LinkedHashMap<>(values);
		changed.put(property, value);
		return new class_2680(block, changed);
	}

	public boolean method_27852(class_2248 block) {
		return this.block == block;
	}

	/** Host side: the block and a property's value. */
	public class_2248 getBlock() { return block; }

	/**
	 * A missing property gives null here; the game throws.
	 */
	@SuppressWarnings("unchecked")
	public <T> T get(class_2769<T> property) { return (T) values.get(property); }

	@Override public boolean equals(Object o) { return o instanceof class_2680 s && s.block == block && s.values.equals(values); }
	@Override public int hashCode() { return values.hashCode(); }
	@Override public String toString() { return block + "" + values; }
}
