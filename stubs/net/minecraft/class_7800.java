// Stand-in for Minecraft's RecipeCategory (class_7800): recipe book categories.
package net.minecraft;

public enum class_7800 {
	field_40635("decorations"), field_40640("food"), field_40642("misc");

	private final String name;

	class_7800(String name) {
		this.name = name;
	}

	/** The lower-case name written to cooking recipe JSON. */
	public String getName() {
		return name;
	}

	/** Host side: the crafting category this one maps to (decorations to building, the rest to misc). */
	public String craftingName() {
		return this == field_40635 ? "building" : "misc";
	}
}
