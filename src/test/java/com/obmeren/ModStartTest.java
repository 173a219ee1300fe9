/*
 * Checks what the mod's entry points register once Host has loaded them. Block, item, recipe,
 * item-group and resource-listener registrations are looked up by ids in the v1axolostry
 * namespace. The client test pairs each screen handler type with its screen class and checks the
 * house's render layer. The remaining tests cover the item group's order, the data-driven rules
 * and recipes after reload, including the skipped broken files, and the JEI category, recipe and
 * catalyst.
 */
package com.obmeren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obmeren.items.AxolotlItems;
import com.obmeren.items.BabyAxolotlItems;
import com.obmeren.jei.AxolotlForgeRecipeCategory;
import com.obmeren.jei.MinimalJeiPlugin;
import com.obmeren.recipe.forge.AxolotlForgeRecipe;
import com.obmeren.screen.AdvancedAxolotlHouseScreen;
import com.obmeren.screen.AxolotlAnalyzerScreen;
import com.obmeren.screen.AxolotlForgeScreen;
import com.obmeren.screen.AxolotlHouseScreen;
import com.obmeren.screen.IncubatorScreen;
import com.obmeren.screen.ProfessionalAxolotlHouseScreen;

import example.Host;

import java.util.List;
import java.util.Map;

import mezz.jei.api.runtime.RecordingJei;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_1661;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3917;
import net.minecraft.class_3929;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 1, 2, 15, 16 and 18: what the entry points register, as the host loads them. */
class ModStartTest {
	@BeforeAll
	static void start() throws Exception {
		Host.start();
	}

	/**
	 * Every lookup uses the v1axolostry namespace, so each path names one of the mod's entries.
	 */
	private static class_2960 id(String path) {
		return class_2960.method_60655("v1axolostry", path);
	}

	@Test
	void mainStartRegistersEverythingUnderModIds() {
		// Each of the six machine paths must exist in three registries and as an item whose
		// toString is the path.
		for (String path : List.of("axolotl_house", "axolotl_analyzer", "advanced_axolotl_house", "professional_axolotl_house", "incubator", "axolotl_forge")) {
			assertNotNull(class_7923.field_41175.method_10223(id(path)), path);
			assertNotNull(class_7923.field_41181.method_10223(id(path)), path);
			assertNotNull(class_7923.field_41187.method_10223(id(path)), path);
			assertEquals(path, class_7923.field_41178.method_10223(id(path)).toString());
		}
		// A sample of the other items: one from each family.
		for (String path : List.of("magnifying_glass", "axolotl_embryo", "pink_spawn", "baby_emerald_axolotl", "speed_module", "gene_stabilizer")) {
			assertEquals(path, class_7923.field_41178.method_10223(id(path)).toString());
		}
		assertSame(V1axolostry.AXOLOTL_CRAFTING_SERIALIZER, class_7923.field_41189.method_10223(id("axolotl_crafting")));
		assertSame(V1axolostry.BUCKET_TO_AXOLOTL_SERIALIZER, class_7923.field_41189.method_10223(id("bucket_to_axolotl")));
		assertSame(V1axolostry.AXOLOTL_CRAFTING_TYPE, class_7923.field_41188.method_10223(id("axolotl_crafting")));
		assertSame(AxolotlItemGroup.AXOLOTL_GROUP, class_7923.field_44687.method_10223(id("axolotl_group")));
		// The server data listeners are exactly these two, breeding first.
		assertEquals(List.of(V1axolostry.BREEDING_RECIPE_MANAGER, V1axolostry.GENERATION_RULE_MANAGER),
			ResourceManagerHelper.get(class_3264.field_14190).getListeners());
	}

	@Test
	void clientStartPairsEveryHandlerTypeWithItsScreen() {
		// One player inventory is shared by all six handlers made below.
		class_1661 inventory = new class_1657().method_31548();
		Map<class_3917<?>, Class<?>> screens = Map.of(
			V1axolostry.AXOLOTL_HOUSE_SCREEN_HANDLER, AxolotlHouseScreen.class,
			V1axolostry.AXOLOTL_ANALYZER_SCREEN_HANDLER, AxolotlAnalyzerScreen.class,
			V1axolostry.ADVANCED_AXOLOTL_HOUSE_SCREEN_HANDLER, AdvancedAxolotlHouseScreen.class,
			V1axolostry.PROFESSIONAL_AXOLOTL_HOUSE_SCREEN_HANDLER, ProfessionalAxolotlHouseScreen.class,
			V1axolostry.INCUBATOR_SCREEN_HANDLER, IncubatorScreen.class,
			V1axolostry.AXOLOTL_FORGE_SCREEN_HANDLER, AxolotlForgeScreen.class);
		// Each handler type builds a handler with sync id 1, and opening it must give its paired
		// screen class.
		screens.forEach((type, screen) -> assertInstanceOf(screen, class_3929.open(type.create(1, inventory), inventory, class_2561.method_43470("t"))));
		assertSame(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.get(V1axolostry.AXOLOTL_HOUSE));
	}

	@Test
	void itemGroupHasTitleIconAndEntriesInOrder() {
		class_1761 group = AxolotlItemGroup.AXOLOTL_GROUP;
		assertEquals("Axolostry", group.title().getString());
		assertSame(AxolotlItems.PINK_AXOLOTL, group.icon().method_7909());
		// Twenty-two entries in a fixed order: two machines, six adults, six babies, four paw and
		// skin items, four fish pieces.
		assertEquals(List.of("axolotl_house", "axolotl_analyzer",
				"pink_axolotl", "yellow_axolotl", "brown_axolotl", "cyan_axolotl", "lavender_axolotl", "emerald_axolotl",
				"baby_pink_axolotl", "baby_yellow_axolotl", "baby_brown_axolotl", "baby_cyan_axolotl", "baby_lavender_axolotl", "baby_emerald_axolotl",
				"axolotl_paw", "cooked_axolotl_paw", "axolotl_skin", "shimmering_axolotl_skin",
				"salmon_piece", "cod_piece", "tropical_fish_piece", "pufferfish_piece"),
			group.entries().stream().map(stack -> stack.method_7909().toString()).toList());
	}

	@Test
	void dataReloadLoadsRulesAndRecipesAndSkipsBrokenFiles() {
		// The test data adds a broken and an empty breeding file and a generation file with a bad id; all are skipped.
		for (var adult : AxolotlItems.AXOLOTLS.values()) {
			var rule = V1axolostry.GENERATION_RULE_MANAGER.getRule(adult);
			// Every adult gets the same rule, a paw each 40 ticks, so no bad generation file
			// overrode one.
			assertEquals(40, rule.getInterval(), adult.toString());
			assertSame(AxolotlItems.AXOLOTL_PAW, rule.getGeneratedItem());
		}
		assertNotNull(V1axolostry.BREEDING_RECIPE_MANAGER.getRecipe(BabyAxolotlItems.BABY_YELLOW_AXOLOTL, BabyAxolotlItems.BABY_PINK_AXOLOTL));
		// This missing pair is what makes HouseTest fall back to a parent's colour.
		assertNull(V1axolostry.BREEDING_RECIPE_MANAGER.getRecipe(BabyAxolotlItems.BABY_LAVENDER_AXOLOTL, BabyAxolotlItems.BABY_EMERALD_AXOLOTL));
	}

	@Test
	void jeiPluginsRegisterTheForgeCategoryRecipeAndCatalyst() throws Exception {
		// Host.loadJei runs the mod's JEI plugins against a recorder of what they register.
		RecordingJei jei = Host.loadJei();
		assertEquals(1, jei.categories.size());
		var category = (AxolotlForgeRecipeCategory) jei.categories.get(0);
		assertEquals("texture v1axolostry:textures/gui/axolotl_forge.png at 3,3 size 169x80", category.getBackground().toString());
		assertEquals("item 1 axolotl_forge", category.getIcon().toString());
		var recipe = (AxolotlForgeRecipe) jei.recipes.get(AxolotlForgeRecipeCategory.TYPE).get(0);
		assertSame(V1axolostry.MAGNIFYING_GLASS, recipe.getOutput().method_7909());
		// The recorded layout of the single forge recipe has 14 slots.
		assertEquals(14, RecordingJei.layout(category, recipe).slots.size());
		assertSame(V1axolostry.AXOLOTL_FORGE_ITEM, jei.catalysts.get(AxolotlForgeRecipeCategory.TYPE).get(0).method_7909());
		assertEquals("v1axolostry:minimal", new MinimalJeiPlugin().getPluginUid().toString());
	}
}
