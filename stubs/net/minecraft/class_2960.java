// Stand-in for Minecraft's Identifier (class_2960): a namespace:path id, equal by value.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_2960 {
	public static final Codec<class_2960> field_25139 = Codec.STRING.xmap(class_2960::method_60654, class_2960::toString);
	private final String namespace;
	private final String path;

	private class_2960(String namespace, String path) {
		if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) {
			throw new IllegalArgumentException("Invalid identifier: " + namespace + ":" + path);
		}
		this.namespace = namespace;
		this.path = path;
	}

	public static class_2960 method_60655(String namespace, String path) {
		return new class_2960(namespace, path);
	}

	public static class_2960 method_60654(String id) {
		int colon = id.indexOf(':');
		// A leading colon with no namespace throws here; the game reads it as the minecraft
		// namespace.
		return colon < 0 ? new class_2960("minecraft", id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
	}

	public static class_2960 method_12829(String id) {
		try {
			return method_60654(id);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public String method_12836() { return namespace; }
	public String method_12832() { return path; }

	@Override public String toString() { return namespace + ":" + path; }
	@Override public boolean equals(Object o) { return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path); }
	@Override public int hashCode() { return toString().hashCode(); }
}
