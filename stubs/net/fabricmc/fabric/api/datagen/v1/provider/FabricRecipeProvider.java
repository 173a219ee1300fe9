// Stand-in for Fabric API's FabricRecipeProvider: writes the recipes a mod builds to data/<ns>/recipe/.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_175;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7800;
import net.minecraft.class_7923;
import net.minecraft.class_8790;

public abstract class FabricRecipeProvider implements FabricDataGenerator.Provider {
	private final FabricDataOutput output;

	/**
	 * The registries future is ignored in this stub, whereas Fabric API's recipe provider waits on
	 * that lookup before it generates recipes.
	 */
	public FabricRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
		this.output = output;
	}

	public abstract void method_10419(class_8790 exporter);

	/** Host side: builds all recipes and writes each one; a repeated id fails. */
	@Override
	public void run() {
		Set<class_2960> written = new HashSet<>();
		method_10419((id, recipe) -> {
			if (!written.add(id)) {
				throw new IllegalStateException("Duplicate recipe " + id);
			}
			// Only the recipe JSON is written here, whereas the game's recipe provider also writes
			// an unlock advancement for each recipe.
			output.writeJson("data", "recipe", id, recipe);
		});
	}

	public static String method_32807(class_1792 item) {
		return "has_" + class_7923.field_41178.method_10221(item).method_12832();
	}

	public static class_175 method_10426(class_1792 item) {
		return new class_175("minecraft:inventory_changed", item);
	}

	/** One smelting recipe per input, id <mod id>:<output path>_from_smelting_<input path>. */
	public void method_36233(class_8790 exporter, List<class_1792> inputs, class_7800 category, class_1792 result,
			float experience, int cookingTime, String group) {
		String resultPath = class_7923.field_41178.method_10221(result).method_12832();
		for (class_1792 input : inputs) {
			JsonObject json = new JsonObject();
			json.addProperty("type", "minecraft:smelting");
			json.addProperty("category", category.getName());
			if (group != null) {
				json.addProperty("group", group);
			}
			json.add("ingredient", class_8790.itemJson("item", input));
			json.add("result", class_8790.itemJson("id", result));
			json.addProperty("experience", experience);
			json.addProperty("cookingtime", cookingTime);
			String inputPath = class_7923.field_41178.method_10221(input).method_12832();
			exporter.accept(class_2960.method_60655(output.getModId(), resultPath + "_from_smelting_" + inputPath), json);
		}
	}
}
