// Stand-in for Minecraft's StateManager (class_2689) and its builder: the properties a block's states have.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2689<O, S> {
	private final class_2680 defaultState;

	private class_2689(class_2680 defaultState) {
		this.defaultState = defaultState;
	}

	@SuppressWarnings("unchecked")
	public S method_11664() {
		return (S) defaultState;
	}

	public static class class_2690<O, S> {
		private final class_2248 owner;
		private final Map<class_2769<?>, Object> values = new LinkedHashMap<>();

		public class_2690(class_2248 owner) {
			this.owner = owner;
		}

		public class_2690<O, S> method_11667(class_2769<?>... properties) {
			for (class_2769<?> property : properties) values.put(property, property.values().get(0));
			return this;
		}

		/**
		 * Builds only the default state, where the game builds every combination of property
		 * values.
		 */
		class_2689<O, S> build() {
			return new class_2689<>(new class_2680(owner, values));
		}
	}
}
