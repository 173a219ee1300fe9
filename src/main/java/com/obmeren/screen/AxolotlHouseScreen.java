/*
 * Draws the client view of the axolotl house: a background texture, then gauges painted as filled
 * rectangles over it, with every position given as an offset from field_2776 and field_2800. The
 * water level and breeding progress come from the handler's synced values. The stacks in handler
 * slots 0 to 2 decide whether the horizontal bar shows breeding progress or a mature axolotl's
 * remaining life. The gauges are drawn after super.method_25394, so they are painted on top of
 * whatever the parent draws, and the tooltips after the gauges.
 */
package com.obmeren.screen;

import com.obmeren.axolotl.AxolotlOffspring;
import com.obmeren.items.AxolotlItem;
import com.obmeren.items.BabyAxolotlItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public class AxolotlHouseScreen extends class_465<AxolotlHouseScreenHandler> {
    private static final class_2960 TEXTURE = class_2960.method_60655("v1axolostry", "textures/gui/axolotl_house.png");

    public AxolotlHouseScreen(AxolotlHouseScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // The texture is drawn from its top-left corner, with a width one less than field_2792 and
        // a height of field_2779.
        context.method_25302(TEXTURE, field_2776, field_2800, 0, 0, field_2792 - 1, field_2779);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        // Barre de chargement
        context.method_25294(field_2776 + 51, field_2800 + 38, field_2776 + 94, field_2800 + 46, 0xFF8B8B8B);

        // Jauge à eau (vide)
        context.method_25294(field_2776 + 9, field_2800 + 16, field_2776 + 17, field_2800 + 68, 0xFF8B8B8B);

        // Remplir la jauge avec la couleur de l'eau selon le niveau
        int waterLevel = field_2797.getWaterLevel();
        // 6000 is the level treated as a full tank; the gauge spans y 16 to 68, so a full tank
        // reaches its top edge.
        int maxWater = 6000;
        if (waterLevel > 0) {
            int tankHeight = 51;
            // The height is the fill fraction times 52 pixels, truncated: a level of 3000 gives
            // 0.5 * 52 = 26, and 6000 gives 52, which reaches y 16.
            int waterHeight = (int) (((float) waterLevel / maxWater) * (tankHeight + 1));
            // In integer arithmetic 51 / 6 + 1 is 9.
            int firstSixthHeight = tankHeight / 6 + 1;
            
            // Both branches paint the same span, from 68 - waterHeight down to 68; the second
            // branch only splits it at 9 pixels. A height of 26 gives one rectangle from 59 to 68
            // and another from 42 to 59.
            if (waterHeight <= firstSixthHeight) {
                // Un seul remplissage
                context.method_25294(field_2776 + 9, field_2800 + 68 - waterHeight, field_2776 + 17, field_2800 + 68, 0xFF0080FF);
            } else {
                // Deux remplissages (inférieur puis supérieur)
                // Inférieur : jusqu'à 1/6
                context.method_25294(field_2776 + 9, field_2800 + 68 - firstSixthHeight, field_2776 + 17, field_2800 + 68, 0xFF0080FF);
                // Supérieur : remplissage supplémentaire
                context.method_25294(field_2776 + 9, field_2800 + 68 - waterHeight, field_2776 + 17, field_2800 + 68 - firstSixthHeight, 0xFF0080FF);
            }
        }

        // Vérifier si on doit afficher la barre de reproduction ou la vie
        class_1799 axolotlStack = field_2797.method_7611(1).method_7677();
        // Breeding mode needs baby axolotl items in both slot 0 and slot 2 while slot 1 is empty;
        // otherwise the life bar is tried.
        class_1799 baby1 = field_2797.method_7611(0).method_7677();
        class_1799 baby2 = field_2797.method_7611(2).method_7677();
        
        if (!baby1.method_7960() && !baby2.method_7960() 
            && baby1.method_7909() instanceof BabyAxolotlItem 
            && baby2.method_7909() instanceof BabyAxolotlItem
            && field_2797.method_7611(1).method_7677().method_7960()) {
            // Mode reproduction : Afficher la barre de progression de reproduction
            float progress = field_2797.getBreedingProgress();
            // The blue bar shrinks as breeding advances: progress 0.25 leaves (int)(0.75 * 42) =
            // 31 pixels, and at 1.0 nothing is drawn over the grey background.
            int remainingWidth = (int) ((1.0f - progress) * 42);
            if (remainingWidth > 0) {
                context.method_25294(field_2776 + 51, field_2800 + 38, field_2776 + 51 + remainingWidth, field_2800 + 46, 0xFF0080FF);
            }
        } else if (!axolotlStack.method_7960() && axolotlStack.method_7909() instanceof AxolotlItem axolotlItem && waterLevel > 0) {
            // Mode vie : Afficher la barre de vie restante en vert
            AxolotlOffspring genes = axolotlItem.getGenes(axolotlStack);
            // The life bar needs an AxolotlItem in slot 1 and some water; with an empty tank only
            // the grey background shows.
            if (genes != null) {
                // Remaining life over lifespan as a fraction: 300 of 1200 gives 0.25, so
                // (int)(0.25 * 42) = 10 of the 42 pixels are green.
                float remainingPercent = (float) genes.getRemainingLife() / genes.getLifespan();
                int fillWidth = (int) (remainingPercent * 42);
                if (fillWidth > 0) {
                    context.method_25294(field_2776 + 51, field_2800 + 38, field_2776 + 51 + fillWidth, field_2800 + 46, 0xFF00FF00);
                }
            } else {
                // Pas de gènes : barre pleine
                context.method_25294(field_2776 + 51, field_2800 + 38, field_2776 + 94, field_2800 + 46, 0xFF00FF00);
            }
        }
        // Tooltips last, so the gauges do not paint over them.
        method_2380(context, mouseX, mouseY);
    }
}
