// Stand-in for Minecraft's CraftingRecipeCategory (class_7710), read by name from recipe files.
package net.minecraft;

import com.mojang.serialization.Codec;

public enum class_7710 {
	field_40251("misc"), field_40248("building"), field_40249("redstone"), field_40250("equipment");

	public static final Codec<class_7710> field_40252 = Codec.STRING.xmap(class_7710::byName, c -> c.name);
	private final String name;

	class_7710(String name) {
		this.name = name;
	}

	private static class_7710 byName(String name) {
		for (class_7710 category : values()) if (category.name.equals(name)) return category;
		// Throws here; Minecraft's codec returns a decode error instead.
		throw new IllegalArgumentException("Unknown crafting category: " + name);
	}
}
