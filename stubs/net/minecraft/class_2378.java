// Stand-in for Minecraft's Registry (class_2378): entries by id, in registration order.
package net.minecraft;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2378<T> {
	private final Map<class_2960, T> byId = new LinkedHashMap<>();
	private final Map<T, class_2960> ids = new IdentityHashMap<>();
	private final T fallback;

	public class_2378(T fallback) {
		this.fallback = fallback;
	}

	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
		if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration: " + id);
		registry.byId.put(id, entry);
		registry.ids.put(entry, id);
		return entry;
	}

	/**
	 * Unknown ids give the constructor's fallback, like the game's defaulted registries; the
	 * game's plain registries give null.
	 */
	public T method_10223(class_2960 id) {
		return byId.getOrDefault(id, fallback);
	}

	public class_2960 method_10221(T entry) {
		return ids.get(entry);
	}

	public Iterable<class_6880<T>> method_40260(class_6862<T> tag) {
		List<class_6880<T>> entries = new ArrayList<>();
		for (Map.Entry<class_2960, T> e : byId.entrySet()) {
			if (tag.members().contains(e.getKey())) entries.add(new class_6880<>(e.getValue()));
		}
		return entries;
	}
}
