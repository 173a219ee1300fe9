/*
 * Client screen for the professional axolotl house that inherits all drawing and input from the
 * abstract house screen. It only supplies its own background texture.
 */
package com.obmeren.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public class ProfessionalAxolotlHouseScreen extends AbstractAxolotlHouseScreen<ProfessionalAxolotlHouseScreenHandler> {
    private static final class_2960 TEXTURE = class_2960.method_60655("v1axolostry", "textures/gui/professional_axolotl_house.png");

    public ProfessionalAxolotlHouseScreen(ProfessionalAxolotlHouseScreenHandler handler, class_1661 inventory, class_2561 title) {
        // The texture is the only thing passed up that differs from the other house screens.
        super(handler, inventory, title, TEXTURE);
    }
}
