// Stand-in for Minecraft's ShapedRecipeJsonBuilder (class_2447): builds a shaped crafting recipe.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class class_2447 {
	private final class_7800 category;
	private final class_1792 output;
	private final List<String> rows = new ArrayList<>();
	private final Map<Character, class_1792> keys = new LinkedHashMap<>();
	private final Map<String, class_175> criteria = new LinkedHashMap<>();

	private class_2447(class_7800 category, class_1792 output) {
		this.category = category;
		this.output = output;
	}

	public static class_2447 method_10437(class_7800 category, class_1792 output) {
		return new class_2447(category, output);
	}

	public class_2447 method_10439(String row) {
		if (!rows.isEmpty() && row.length() != rows.get(0).length()) {
			throw new IllegalArgumentException("Pattern rows must be the same width: " + row);
		}
		rows.add(row);
		return this;
	}

	public class_2447 method_10434(char symbol, class_1792 item) {
		if (symbol == ' ' || keys.putIfAbsent(symbol, item) != null) {
			throw new IllegalArgumentException("Symbol '" + symbol + "' is reserved or already defined");
		}
		return this;
	}

	public class_2447 method_10429(String name, class_175 criterion) {
		criteria.put(name, criterion);
		return this;
	}

	public void method_17972(class_8790 exporter, class_2960 id) {
		if (rows.isEmpty() || criteria.isEmpty()) {
			throw new IllegalStateException("Recipe " + id + " needs a pattern and an unlock criterion");
		}
		Set<Character> used = new HashSet<>();
		JsonArray pattern = new JsonArray();
		for (String row : rows) {
			pattern.add(row);
			for (char c : row.toCharArray()) {
				if (c != ' ' && !keys.containsKey(c)) {
					throw new IllegalStateException("Recipe " + id + ": pattern uses undefined symbol '" + c + "'");
				}
				used.add(c);
			}
		}
		JsonObject key = new JsonObject();
		keys.forEach((c, item) -> {
			if (!used.contains(c)) {
				throw new IllegalStateException("Recipe " + id + ": symbol '" + c + "' is defined but not used");
			}
			key.add(String.valueOf(c), class_8790.itemJson("item", item));
		});
		JsonObject json = new JsonObject();
		json.addProperty("type", "minecraft:crafting_shaped");
		json.addProperty("category", category.craftingName());
		json.add("key", key);
		json.add("pattern", pattern);
		JsonObject result = class_8790.itemJson("id", output);
		// The count is always 1 here; the game's builder also has a factory that takes a count.
		result.addProperty("count", 1);
		json.add("result", result);
		// Only the recipe JSON reaches the exporter; the criteria are checked for presence, but no
		// unlock advancement is built as the game's builder does.
		exporter.accept(id, json);
	}
}
