/*
 * Advanced house screen that reuses all of the shared drawing and only chooses its own background
 * texture.
 */
package com.obmeren.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public class AdvancedAxolotlHouseScreen extends AbstractAxolotlHouseScreen<AdvancedAxolotlHouseScreenHandler> {

    /**
     * Passed to the base constructor and drawn as the 175x166 background.
     */
    private static final class_2960 TEXTURE = class_2960.method_60655("v1axolostry", "textures/gui/advanced_axolotl_house.png");

    public AdvancedAxolotlHouseScreen(AdvancedAxolotlHouseScreenHandler handler, class_1661 inventory,
                                      class_2561 title) {
        super(handler, inventory, title, TEXTURE);
    }
}
