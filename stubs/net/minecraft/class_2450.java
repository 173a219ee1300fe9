// Stand-in for Minecraft's ShapelessRecipeJsonBuilder (class_2450): builds a shapeless crafting recipe.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2450 {
	private final class_7800 category;
	private final class_1792 output;
	private final int count;
	private final JsonArray ingredients = new JsonArray();
	private final Map<String, class_175> criteria = new LinkedHashMap<>();

	private class_2450(class_7800 category, class_1792 output, int count) {
		this.category = category;
		this.output = output;
		this.count = count;
	}

	public static class_2450 method_10447(class_7800 category, class_1792 output) {
		return new class_2450(category, output, 1);
	}

	public static class_2450 method_10448(class_7800 category, class_1792 output, int count) {
		return new class_2450(category, output, count);
	}

	public class_2450 method_10454(class_1792 item) {
		ingredients.add(class_8790.itemJson("item", item));
		return this;
	}

	public class_2450 method_10442(String name, class_175 criterion) {
		criteria.put(name, criterion);
		return this;
	}

	public void method_17972(class_8790 exporter, class_2960 id) {
		if (ingredients.isEmpty() || ingredients.size() > 9 || criteria.isEmpty()) {
			throw new IllegalStateException("Recipe " + id + " needs 1 to 9 ingredients and an unlock criterion");
		}
		JsonObject json = new JsonObject();
		json.addProperty("type", "minecraft:crafting_shapeless");
		json.addProperty("category", category.craftingName());
		json.add("ingredients", ingredients);
		JsonObject result = class_8790.itemJson("id", output);
		result.addProperty("count", count);
		json.add("result", result);
		// Only the recipe JSON reaches the exporter; the criteria are checked for presence, but no
		// unlock advancement is built as the game's builder does.
		exporter.accept(id, json);
	}
}
