// Stand-in for Minecraft's Models (class_4943): model templates an item model can use.
package net.minecraft;

import com.google.gson.JsonObject;

public final class class_4943 {
	public static final class_4943 field_22938 = new class_4943("minecraft:item/generated");
	private final String parent;

	private class_4943(String parent) {
		this.parent = parent;
	}

	/** The model JSON: this template as parent, texture as layer0. */
	public JsonObject toJson(class_2960 texture) {
		JsonObject textures = new JsonObject();
		textures.addProperty("layer0", texture.toString());
		JsonObject json = new JsonObject();
		json.addProperty("parent", parent);
		json.add("textures", textures);
		return json;
	}
}
