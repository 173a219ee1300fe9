/*
 * Checks the mod's two custom recipe kinds and its data generation. The first test decodes an
 * axolotl crafting recipe from inline JSON through V1axolostry's serializer codec, then checks its
 * serializer, type, matching and results. The second loads every recipe JSON on the classpath,
 * decodes each through the serializer its "type" names, and checks which bucket variants each one
 * matches. The third runs every fabric-datagen entrypoint into a temporary folder and compares the
 * written files, parsed, with expected JSON. Host.start runs once before them all, and the tests
 * share one world object and the grid helper that turns stacks into recipe input.
 */
package com.obmeren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obmeren.items.AxolotlItem;
import com.obmeren.items.AxolotlItems;

import example.Host;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.ClasspathResourceManager;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3955;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9331;
import net.minecraft.class_9334;
import net.minecraft.class_9694;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 13, 14 and 17: the two recipe kinds as data loads them, and data generation. */
class RecipesTest {
	/**
	 * One world object is shared by every match call in all three tests.
	 */
	private static final class_1937 WORLD = new class_1937(false);

	@BeforeAll
	static void start() throws Exception {
		// Runs once, before any test reads V1axolostry's serializers, the recipe serializer
		// registry or Host.mod.
		Host.start();
	}

	/**
	 * Puts the stacks into one recipe input, in the order given.
	 */
	private static class_9694 grid(class_1799... stacks) {
		return new class_9694(List.of(stacks));
	}

	/**
	 * Builds one stack of class_1802.field_28354 whose given component holds a compound with a
	 * single int. For example, bucket(class_9334.field_49610, "Variant", 1) stores Variant = 1.
	 * The component and key are parameters so the tests can try both spellings.
	 */
	private static class_1799 bucket(class_9331<class_9279> component, String key, int variant) {
		class_1799 bucket = new class_1799(class_1802.field_28354);
		class_2487 nbt = new class_2487();
		nbt.method_10569(key, variant);
		bucket.method_57379(component, class_9279.method_57456(nbt));
		return bucket;
	}

	private static void assertAxolotlWithGenes(class_1799 result, Object item) {
		// assertSame runs first, so the cast below only meets the expected AxolotlItem.
		assertSame(item, result.method_7909());
		assertNotNull(((AxolotlItem) result.method_7909()).getGenes(result));
	}

	@Test
	void axolotlCraftingGivesAxolotlResultsGenes() {
		// The serializer's codec decodes a JSON object directly. The one template is formatted
		// with two result ids to get two recipes.
		var codec = V1axolostry.AXOLOTL_CRAFTING_SERIALIZER.method_53736();
		String json = "{\"category\":\"misc\",\"ingredients\":[{\"item\":\"minecraft:axolotl_bucket\"}],\"result\":{\"id\":\"%s\",\"count\":1}}";
		class_3955 recipe = codec.decode(JsonParser.parseString(json.formatted("v1axolostry:pink_axolotl")).getAsJsonObject());
		assertSame(V1axolostry.AXOLOTL_CRAFTING_SERIALIZER, recipe.method_8119());
		assertSame(V1axolostry.AXOLOTL_CRAFTING_TYPE, recipe.method_17716());
		// The bucket sits after another slot, and the recipe is still expected to match.
		class_9694 input = grid(class_1799.field_8037, new class_1799(class_1802.field_28354));
		assertTrue(recipe.method_8115(input, WORLD));
		assertFalse(recipe.method_8115(grid(new class_1799(class_1802.field_8209)), WORLD));
		assertAxolotlWithGenes(recipe.method_8116(input, new class_7225.class_7874()), AxolotlItems.PINK_AXOLOTL);

		class_3955 paws = codec.decode(JsonParser.parseString(json.formatted("v1axolostry:axolotl_paw")).getAsJsonObject());
		class_1799 paw = paws.method_8116(input, new class_7225.class_7874());
		assertSame(AxolotlItems.AXOLOTL_PAW, paw.method_7909());
		// With a result that is not an axolotl, the recipe is expected to set nothing under
		// class_9334.field_49628.
		assertNull(paw.method_57824(class_9334.field_49628));
	}

	@Test
	void bucketRecipesFromDataMatchOneBucketOfTheirVariant() throws Exception {
		Map<String, class_3955> recipes = new HashMap<>();
		// Every resource under "recipe" is accepted. Keys have the form
		// "v1axolostry:recipe/<name>.json", which is why the lookups below use the folder and the
		// suffix.
		for (var entry : new ClasspathResourceManager().method_14488("recipe", id -> true).entrySet()) {
			JsonObject json;
			try (var in = new InputStreamReader(entry.getValue().method_14482(), StandardCharsets.UTF_8)) {
				json = JsonParser.parseReader(in).getAsJsonObject();
			}
			// The serializer comes from the registry by the file's "type" id. A file without
			// "type" makes json.get return null, and getAsString then throws, failing the test.
			var serializer = class_7923.field_41189.method_10223(class_2960.method_60654(json.get("type").getAsString()));
			recipes.put(entry.getKey().toString(), (class_3955) serializer.method_53736().decode(json));
		}
		class_3955 pink = recipes.get("v1axolostry:recipe/pink_axolotl_from_bucket_variant.json");
		class_3955 brown = recipes.get("v1axolostry:recipe/brown_axolotl_from_bucket_variant.json");
		class_3955 yellow = recipes.get("v1axolostry:recipe/yellow_axolotl_from_bucket_variant.json");
		assertSame(V1axolostry.BUCKET_TO_AXOLOTL_SERIALIZER, pink.method_8119());

		class_9694 plain = grid(class_1799.field_8037, new class_1799(class_1802.field_28354));
		assertTrue(pink.method_8115(plain, WORLD), "a bucket without data is variant 0");
		assertFalse(brown.method_8115(plain, WORLD));
		// Brown uses component field_49610 with key "Variant", while yellow below uses field_49609
		// with key "variant". The recipe is therefore expected to read the variant from either
		// form.
		class_9694 brownBucket = grid(bucket(class_9334.field_49610, "Variant", 1));
		assertTrue(brown.method_8115(brownBucket, WORLD));
		assertFalse(pink.method_8115(brownBucket, WORLD));
		assertTrue(yellow.method_8115(grid(bucket(class_9334.field_49609, "variant", 2)), WORLD));
		// An extra item or a second bucket must not match, so the recipe takes exactly one bucket
		// and nothing else.
		assertFalse(pink.method_8115(grid(new class_1799(class_1802.field_28354), new class_1799(class_1802.field_8209)), WORLD));
		assertFalse(pink.method_8115(grid(new class_1799(class_1802.field_28354), new class_1799(class_1802.field_28354)), WORLD));
		assertAxolotlWithGenes(brown.method_8116(brownBucket, new class_7225.class_7874()), AxolotlItems.BROWN_AXOLOTL);
	}

	@Test
	void dataGenerationWritesRecipesAndItemModels(@TempDir Path dir) throws Exception {
		// Output paths below hold "v1axolostry", so they depend on Host.mod's id having that
		// value.
		FabricDataGenerator generator = new FabricDataGenerator(Host.mod().get("id").getAsString(), dir);
		// Each entrypoint only adds providers. Files are written only once run is called after the
		// loop.
		for (DataGeneratorEntrypoint entry : Host.entrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
			entry.onInitializeDataGenerator(generator);
		}
		generator.run();
		Path recipes = dir.resolve("data/v1axolostry/recipe");
		Path models = dir.resolve("assets/v1axolostry/models/item");
		try (var files = Files.list(recipes)) {
			// Exactly 12 recipes and 12 item models are expected, so adding or removing a
			// generated file changes these counts.
			assertEquals(12, files.count());
		}
		try (var files = Files.list(models)) {
			assertEquals(12, files.count());
		}
		// Comparison is between parsed JsonElements, so key order and whitespace in the written
		// files do not matter.
		assertEquals(json("{type:'minecraft:crafting_shapeless',category:misc,ingredients:[{item:'minecraft:axolotl_bucket'}],"
			+ "result:{id:'v1axolostry:pink_axolotl',count:1}}"), read(recipes.resolve("pink_axolotl_from_bucket.json")));
		assertEquals(json("{type:'minecraft:crafting_shaped',category:misc,key:{W:{item:'minecraft:field_8118'},R:{item:'minecraft:field_16307'},"
			+ "G:{item:'minecraft:glass'},B:{item:'minecraft:water_bucket'}},pattern:['WRW','GBG','WWW'],result:{id:'v1axolostry:axolotl_house',count:1}}"),
			read(recipes.resolve("axolotl_house.json")));
		assertEquals(json("{type:'minecraft:smelting',category:food,group:cooked_axolotl_paw,ingredient:{item:'v1axolostry:axolotl_paw'},"
			+ "result:{id:'v1axolostry:cooked_axolotl_paw'},experience:0.35,cookingtime:200}"),
			read(recipes.resolve("cooked_axolotl_paw_from_smelting_axolotl_paw.json")));
		JsonElement cod = read(recipes.resolve("cod_pieces_from_cod.json"));
		assertEquals(json("{type:'minecraft:crafting_shapeless',category:misc,ingredients:[{item:'minecraft:cod'}],"
			+ "result:{id:'v1axolostry:cod_piece',count:9}}"), cod);
		// The generated cod recipe is decoded back and crafted from one stack. The result's count
		// of 9 proves the written count survives the round trip.
		class_3955 pieces = class_1865.field_9031.method_53736().decode(cod.getAsJsonObject());
		assertEquals(9, pieces.method_8116(grid(new class_1799(class_1802.field_8429)), new class_7225.class_7874()).method_7947());
		// Each listed item gets a flat model whose layer0 texture is item/<name> in the mod's
		// namespace.
		for (String item : List.of("pink_axolotl", "baby_pink_axolotl")) {
			assertEquals(json("{parent:'minecraft:item/generated',textures:{layer0:'v1axolostry:item/" + item + "'}}"),
				read(models.resolve(item + ".json")));
		}
	}

	/**
	 * JsonParser parses leniently, which is why the expected texts can use unquoted keys and
	 * single quotes.
	 */
	private static JsonElement json(String text) {
		return JsonParser.parseString(text);
	}

	private static JsonElement read(Path file) throws Exception {
		return JsonParser.parseString(Files.readString(file));
	}
}
