// Stand-in for Minecraft's ShapelessRecipe (class_1867): every ingredient matched once, in any order.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;

/**
 * Shapeless recipe in reduced form: the codec reads only item ingredients, without the game's
 * check for an empty or over-nine list, and packets carry each ingredient's first item only.
 */
public class class_1867 implements class_3955 {
	static final MapCodec<class_1867> CODEC = new MapCodec<>() {
		@Override
		public class_1867 decode(JsonObject json) {
			class_2371<class_1856> ingredients = class_2371.method_10211();
			for (JsonElement e : json.getAsJsonArray("ingredients")) ingredients.add(class_1856.method_8091(item(e.getAsJsonObject().get("item").getAsString())));
			JsonObject result = json.getAsJsonObject("result");
			class_7710 category = json.has("category") ? class_7710.field_40252.parse(json.get("category")) : class_7710.field_40251;
			return new class_1867(category, new class_1799(item(result.get("id").getAsString()), result.has("count") ? result.get("count").getAsInt() : 1), ingredients);
		}
	};
	static final class_9139<class_9129, class_1867> PACKET_CODEC = class_9139.method_56437((buf, recipe) -> {
		buf.method_10817(recipe.category);
		buf.method_10812(class_7923.field_41178.method_10221(recipe.result.method_7909()));
		buf.method_53002(recipe.result.method_7947());
		buf.method_53002(recipe.ingredients.size());
		for (class_1856 ingredient : recipe.ingredients) buf.method_10812(class_7923.field_41178.method_10221(ingredient.items().get(0)));
	}, buf -> {
		class_7710 category = buf.method_10818(class_7710.class);
		class_1799 result = new class_1799(class_7923.field_41178.method_10223(buf.method_10810()), buf.readInt());
		class_2371<class_1856> ingredients = class_2371.method_10211();
		for (int i = buf.readInt(); i > 0; i--) ingredients.add(class_1856.method_8091(class_7923.field_41178.method_10223(buf.method_10810())));
		return new class_1867(category, result, ingredients);
	});
	private final class_7710 category;
	private final class_1799 result;
	private final class_2371<class_1856> ingredients;

	public class_1867(class_7710 category, class_1799 result, class_2371<class_1856> ingredients) {
		this.category = category;
		this.result = result;
		this.ingredients = ingredients;
	}

	private static class_1792 item(String id) {
		return class_7923.field_41178.method_10223(class_2960.method_60654(id));
	}

	@Override
	public boolean method_8115(class_9694 input, class_1937 world) {
		List<class_1856> left = new ArrayList<>(ingredients);
		for (int i = 0; i < input.method_59983(); i++) {
			class_1799 stack = input.method_59984(i);
			// Each stack takes the first remaining ingredient that accepts it, without the game's
			// full matching search, so overlapping ingredients can fail here.
			if (!stack.method_7960() && !left.removeIf(new java.util.function.Predicate<>() {
				boolean done;
				@Override public boolean test(class_1856 ingredient) { return !done && (done = ingredient.test(stack)); }
			})) return false;
		}
		return left.isEmpty();
	}

	@Override public class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup) { return result.method_7972(); }
	@Override public boolean method_8113(int width, int height) { return width * height >= ingredients.size(); }
	@Override public class_1799 method_8110(class_7225.class_7874 lookup) { return result; }
	@Override public class_1865<?> method_8119() { return class_1865.field_9031; }
	@Override public class_7710 method_45441() { return category; }
	@Override public class_2371<class_1856> method_8117() { return ingredients; }
}
