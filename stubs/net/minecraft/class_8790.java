// Stand-in for Minecraft's RecipeExporter (class_8790): where built recipes go, as JSON.
package net.minecraft;

import com.google.gson.JsonObject;

@FunctionalInterface
public interface class_8790 {
	void accept(class_2960 id, JsonObject recipe);

	/** Helper for the builders: {key: "<item id>"}. */
	static JsonObject itemJson(String key, class_1792 item) {
		JsonObject json = new JsonObject();
		json.addProperty(key, class_7923.field_41178.method_10221(item).toString());
		return json;
	}
}
