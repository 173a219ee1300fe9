/*
 * Client-only entry point that pairs each screen handler type from V1axolostry with its screen
 * constructor. It also gives AXOLOTL_HOUSE the render layer from class_1921.method_23581() and
 * registers the magnifying glass's tooltip handler.
 */
package com.obmeren;

import com.obmeren.client.MagnifyingGlassTooltipHandler;
import com.obmeren.screen.AdvancedAxolotlHouseScreen;
import com.obmeren.screen.AxolotlAnalyzerScreen;
import com.obmeren.screen.AxolotlForgeScreen;
import com.obmeren.screen.AxolotlHouseScreen;
import com.obmeren.screen.IncubatorScreen;
import com.obmeren.screen.ProfessionalAxolotlHouseScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;
import net.minecraft.class_3929;

@Environment(EnvType.CLIENT)
public class V1axolostryClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Register screens
		class_3929.method_17542(
			V1axolostry.AXOLOTL_HOUSE_SCREEN_HANDLER,
			AxolotlHouseScreen::new
		);
		
		// Every handler type needs its own pairing call; the analyzer's call follows the same form
		// as the house's.
		class_3929.method_17542(
			V1axolostry.AXOLOTL_ANALYZER_SCREEN_HANDLER,
			AxolotlAnalyzerScreen::new
		);

		class_3929.method_17542(
			V1axolostry.ADVANCED_AXOLOTL_HOUSE_SCREEN_HANDLER,
			AdvancedAxolotlHouseScreen::new
		);

		class_3929.method_17542(
			V1axolostry.PROFESSIONAL_AXOLOTL_HOUSE_SCREEN_HANDLER,
			ProfessionalAxolotlHouseScreen::new
		);

		class_3929.method_17542(
			V1axolostry.INCUBATOR_SCREEN_HANDLER,
			IncubatorScreen::new
		);

		class_3929.method_17542(
			V1axolostry.AXOLOTL_FORGE_SCREEN_HANDLER,
			AxolotlForgeScreen::new
		);
		
		// Register block render layer
		BlockRenderLayerMap.INSTANCE.putBlock(
			V1axolostry.AXOLOTL_HOUSE,
			class_1921.method_23581()
		);

		// Show genes in axolotl tooltips while the player holds a magnifying glass
		MagnifyingGlassTooltipHandler.register();
	}
}
