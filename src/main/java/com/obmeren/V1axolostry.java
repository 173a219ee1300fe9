/*
 * Serves as the mod's common entry point. Its static fields pass to method_10230 six blocks with
 * their block entity types, their block items, six screen handler types, two custom recipe
 * serializers and a recipe type, and the magnifying glass, all under MOD_ID identifiers.
 * onInitialize then sets up the item classes and the item group, and registers the breeding recipe
 * and generation rule managers as server-data reload listeners. It also hooks the end of every
 * server tick to give each AxolotlItem stack in a player's inventory a random set of genes of its
 * species the first time it is seen. Static fields initialize top to bottom, so any field that uses
 * another must be declared below it.
 */
package com.obmeren;

import com.obmeren.axolotl.AdvancedAxolotlHouse;
import com.obmeren.axolotl.AxolotlAnalyzer;
import com.obmeren.axolotl.AxolotlForge;
import com.obmeren.axolotl.AxolotlHouse;
import com.obmeren.axolotl.AxolotlOffspring;
import com.obmeren.axolotl.Incubator;
import com.obmeren.axolotl.ProfessionalAxolotlHouse;
import com.obmeren.blocks.AdvancedAxolotlHouseBlock;
import com.obmeren.blocks.AxolotlAnalyzerBlock;
import com.obmeren.blocks.AxolotlForgeBlock;
import com.obmeren.blocks.AxolotlHouseBlock;
import com.obmeren.blocks.IncubatorBlock;
import com.obmeren.blocks.ProfessionalAxolotlHouseBlock;
import com.obmeren.items.AxolotlItem;
import com.obmeren.items.AxolotlItems;
import com.obmeren.items.BabyAxolotlItems;
import com.obmeren.items.MagnifyingGlassItem;
import com.obmeren.recipe.AxolotlCraftingRecipe;
import com.obmeren.recipe.AxolotlCraftingRecipeSerializer;
import com.obmeren.recipe.BreedingRecipeManager;
import com.obmeren.recipe.BucketToAxolotlRecipe;
import com.obmeren.recipe.GenerationRuleManager;
import com.obmeren.screen.AdvancedAxolotlHouseScreenHandler;
import com.obmeren.screen.AxolotlAnalyzerScreenHandler;
import com.obmeren.screen.AxolotlForgeScreenHandler;
import com.obmeren.screen.AxolotlHouseScreenHandler;
import com.obmeren.screen.IncubatorScreenHandler;
import com.obmeren.screen.ProfessionalAxolotlHouseScreenHandler;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1865;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3917;
import net.minecraft.class_3956;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class V1axolostry implements ModInitializer {
	/**
	 * Used as the namespace of every identifier here and as the logger name; AxolotlItemGroup
	 * repeats the same literal instead of reading this field.
	 */
	public static final String MOD_ID = "v1axolostry";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// Blocks
	public static final class_2248 AXOLOTL_HOUSE = class_2378.method_10230(
		class_7923.field_41175,
		class_2960.method_60655(MOD_ID, "axolotl_house"),
		new AxolotlHouseBlock(FabricBlockSettings.create().strength(2.0f))
	);

	/**
	 * Binds AxolotlHouse::new to AXOLOTL_HOUSE, which is already set because it is declared above.
	 * The id axolotl_house is reused for the block, entity type, screen handler and item, each
	 * time with a different class_7923 field.
	 */
	public static final class_2591<AxolotlHouse> AXOLOTL_HOUSE_ENTITY = class_2378.method_10230(
		class_7923.field_41181,
		class_2960.method_60655(MOD_ID, "axolotl_house"),
		class_2591.class_2592.method_20528(AxolotlHouse::new, AXOLOTL_HOUSE).build()
	);

	public static final class_2248 AXOLOTL_ANALYZER = class_2378.method_10230(
		class_7923.field_41175,
		class_2960.method_60655(MOD_ID, "axolotl_analyzer"),
		new AxolotlAnalyzerBlock(FabricBlockSettings.create().strength(2.0f))
	);

	public static final class_2591<AxolotlAnalyzer> AXOLOTL_ANALYZER_ENTITY = class_2378.method_10230(
		class_7923.field_41181,
		class_2960.method_60655(MOD_ID, "axolotl_analyzer"),
		class_2591.class_2592.method_20528(AxolotlAnalyzer::new, AXOLOTL_ANALYZER).build()
	);

	public static final class_2248 ADVANCED_AXOLOTL_HOUSE = class_2378.method_10230(
		class_7923.field_41175,
		class_2960.method_60655(MOD_ID, "advanced_axolotl_house"),
		new AdvancedAxolotlHouseBlock(FabricBlockSettings.create().strength(2.0f))
	);

	public static final class_2591<AdvancedAxolotlHouse> ADVANCED_AXOLOTL_HOUSE_ENTITY = class_2378.method_10230(
		class_7923.field_41181,
		class_2960.method_60655(MOD_ID, "advanced_axolotl_house"),
		class_2591.class_2592.method_20528(AdvancedAxolotlHouse::new, ADVANCED_AXOLOTL_HOUSE).build()
	);

	public static final class_2248 PROFESSIONAL_AXOLOTL_HOUSE = class_2378.method_10230(
		class_7923.field_41175,
		class_2960.method_60655(MOD_ID, "professional_axolotl_house"),
		new ProfessionalAxolotlHouseBlock(FabricBlockSettings.create().strength(2.0f))
	);

	public static final class_2591<ProfessionalAxolotlHouse> PROFESSIONAL_AXOLOTL_HOUSE_ENTITY = class_2378.method_10230(
		class_7923.field_41181,
		class_2960.method_60655(MOD_ID, "professional_axolotl_house"),
		class_2591.class_2592.method_20528(ProfessionalAxolotlHouse::new, PROFESSIONAL_AXOLOTL_HOUSE).build()
	);

	public static final class_2248 INCUBATOR = class_2378.method_10230(
		class_7923.field_41175,
		class_2960.method_60655(MOD_ID, "incubator"),
		new IncubatorBlock(FabricBlockSettings.create().strength(2.0f))
	);

	public static final class_2591<Incubator> INCUBATOR_ENTITY = class_2378.method_10230(
		class_7923.field_41181,
		class_2960.method_60655(MOD_ID, "incubator"),
		class_2591.class_2592.method_20528(Incubator::new, INCUBATOR).build()
	);

	public static final class_2248 AXOLOTL_FORGE = class_2378.method_10230(
		class_7923.field_41175,
		class_2960.method_60655(MOD_ID, "axolotl_forge"),
		new AxolotlForgeBlock(FabricBlockSettings.create().strength(2.0f))
	);

	public static final class_2591<AxolotlForge> AXOLOTL_FORGE_ENTITY = class_2378.method_10230(
		class_7923.field_41181,
		class_2960.method_60655(MOD_ID, "axolotl_forge"),
		class_2591.class_2592.method_20528(AxolotlForge::new, AXOLOTL_FORGE).build()
	);

	// Block Items
	public static final class_1792 AXOLOTL_ANALYZER_ITEM = class_2378.method_10230(
		class_7923.field_41178,
		class_2960.method_60655(MOD_ID, "axolotl_analyzer"),
		new class_1747(AXOLOTL_ANALYZER, new class_1792.class_1793())
	);

	public static final class_1792 ADVANCED_AXOLOTL_HOUSE_ITEM = class_2378.method_10230(
		class_7923.field_41178,
		class_2960.method_60655(MOD_ID, "advanced_axolotl_house"),
		new class_1747(ADVANCED_AXOLOTL_HOUSE, new class_1792.class_1793())
	);

	public static final class_1792 PROFESSIONAL_AXOLOTL_HOUSE_ITEM = class_2378.method_10230(
		class_7923.field_41178,
		class_2960.method_60655(MOD_ID, "professional_axolotl_house"),
		new class_1747(PROFESSIONAL_AXOLOTL_HOUSE, new class_1792.class_1793())
	);

	public static final class_1792 INCUBATOR_ITEM = class_2378.method_10230(
		class_7923.field_41178,
		class_2960.method_60655(MOD_ID, "incubator"),
		new class_1747(INCUBATOR, new class_1792.class_1793())
	);

	public static final class_1792 AXOLOTL_FORGE_ITEM = class_2378.method_10230(
		class_7923.field_41178,
		class_2960.method_60655(MOD_ID, "axolotl_forge"),
		new class_1747(AXOLOTL_FORGE, new class_1792.class_1793())
	);

	// Screen Handlers
	public static final class_3917<AxolotlHouseScreenHandler> AXOLOTL_HOUSE_SCREEN_HANDLER = class_2378.method_10230(
		class_7923.field_41187,
		class_2960.method_60655(MOD_ID, "axolotl_house"),
		new class_3917<>(AxolotlHouseScreenHandler::new, null)
	);

	/**
	 * Both handler types are built from a constructor reference with null as the second argument;
	 * V1axolostryClient pairs each of them with its screen.
	 */
	public static final class_3917<AxolotlAnalyzerScreenHandler> AXOLOTL_ANALYZER_SCREEN_HANDLER = class_2378.method_10230(
		class_7923.field_41187,
		class_2960.method_60655(MOD_ID, "axolotl_analyzer"),
		new class_3917<>(AxolotlAnalyzerScreenHandler::new, null)
	);

	public static final class_3917<AdvancedAxolotlHouseScreenHandler> ADVANCED_AXOLOTL_HOUSE_SCREEN_HANDLER = class_2378.method_10230(
		class_7923.field_41187,
		class_2960.method_60655(MOD_ID, "advanced_axolotl_house"),
		new class_3917<>(AdvancedAxolotlHouseScreenHandler::new, null)
	);

	public static final class_3917<ProfessionalAxolotlHouseScreenHandler> PROFESSIONAL_AXOLOTL_HOUSE_SCREEN_HANDLER = class_2378.method_10230(
		class_7923.field_41187,
		class_2960.method_60655(MOD_ID, "professional_axolotl_house"),
		new class_3917<>(ProfessionalAxolotlHouseScreenHandler::new, null)
	);

	public static final class_3917<IncubatorScreenHandler> INCUBATOR_SCREEN_HANDLER = class_2378.method_10230(
		class_7923.field_41187,
		class_2960.method_60655(MOD_ID, "incubator"),
		new class_3917<>(IncubatorScreenHandler::new, null)
	);

	public static final class_3917<AxolotlForgeScreenHandler> AXOLOTL_FORGE_SCREEN_HANDLER = class_2378.method_10230(
		class_7923.field_41187,
		class_2960.method_60655(MOD_ID, "axolotl_forge"),
		new class_3917<>(AxolotlForgeScreenHandler::new, null)
	);

	// Custom recipe type and serializer
	public static final class_1865<AxolotlCraftingRecipe> AXOLOTL_CRAFTING_SERIALIZER = 
		class_2378.method_10230(
			class_7923.field_41189,
			class_2960.method_60655(MOD_ID, "axolotl_crafting"),
			new AxolotlCraftingRecipeSerializer()
		);

	public static final class_1865<BucketToAxolotlRecipe> BUCKET_TO_AXOLOTL_SERIALIZER = class_2378.method_10230(
		class_7923.field_41189,
		class_2960.method_60655(MOD_ID, "bucket_to_axolotl"),
		new BucketToAxolotlRecipe.Serializer()
	);

	/**
	 * An anonymous instance whose only member is toString, which returns the same text as the
	 * identifier path.
	 */
	public static final class_3956<AxolotlCraftingRecipe> AXOLOTL_CRAFTING_TYPE = 
		class_2378.method_10230(
			class_7923.field_41188,
			class_2960.method_60655(MOD_ID, "axolotl_crafting"),
			new class_3956<AxolotlCraftingRecipe>() {
				@Override
				public String toString() {
					return "axolotl_crafting";
				}
			}
		);
	
	// Items
	public static final class_1792 AXOLOTL_HOUSE_ITEM = class_2378.method_10230(
		class_7923.field_41178,
		class_2960.method_60655(MOD_ID, "axolotl_house"),
		new class_1747(AXOLOTL_HOUSE, new class_1792.class_1793())
	);

	public static final class_1792 MAGNIFYING_GLASS = class_2378.method_10230(
		class_7923.field_41178,
		class_2960.method_60655(MOD_ID, "magnifying_glass"),
		new MagnifyingGlassItem(new class_1792.class_1793())
	);

	// Data-driven rules, filled by the server-data reload registered in onInitialize
	public static final BreedingRecipeManager BREEDING_RECIPE_MANAGER = new BreedingRecipeManager();
	public static final GenerationRuleManager GENERATION_RULE_MANAGER = new GenerationRuleManager();

	@Override
	public void onInitialize() {
		// Register items first
		AxolotlItems.init();
		BabyAxolotlItems.register();
		
		// Then create item group
		AxolotlItemGroup.init();

		// Load breeding recipes and generation rules with the server's data
		ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(BREEDING_RECIPE_MANAGER);
		ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(GENERATION_RULE_MANAGER);
		
		// Register tick event to assign genes to axolotls in player inventories
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			// Runs after every server tick, so the work grows with the number of players times the
			// number of inventory slots; slots are read by index from 0 up to method_5439().
			for (var player : server.method_3760().method_14571()) {
				// Check all inventory slots
				for (int i = 0; i < player.method_31548().method_5439(); i++) {
					var stack = player.method_31548().method_5438(i);
					if (stack.method_7909() instanceof AxolotlItem axolotlItem) {
						// Only stacks without the field_49628 component are changed, so a stack
						// gets genes once and later ticks skip it.
						if (!stack.method_57826(class_9334.field_49628)) {
							var genes = AxolotlOffspring.random(axolotlItem.getSpecies());
							var genesNbt = new class_2487();
							genes.writeNbt(genesNbt);
							// The genes compound is nested under the key genes in a new outer
							// compound, which method_57456 wraps before it is set on the stack in
							// place.
							var nbt = new class_2487();
							nbt.method_10566("genes", genesNbt);
							stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
						}
					}
				}
			}
		});
		
		LOGGER.info("Axolotl breeding mod initialized!");
	}
}
