/*
 * Client-side screen that draws a fixed background and, on every render pass, text about the stack
 * in the handler's analysis slot. It asks the item itself for genes, turns the item's toString
 * text into a type label, and lists lifespan, remaining time, fertility and speed. When no data is
 * available, it shows a hint that matches the reason. Both titles are drawn in the render method,
 * since the label pass draws nothing.
 */
package com.obmeren.screen;

import com.obmeren.axolotl.AxolotlGenes;
import com.obmeren.axolotl.AxolotlOffspring;
import com.obmeren.items.AxolotlItem;
import com.obmeren.items.BabyAxolotlItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

@Environment(EnvType.CLIENT)
public class AxolotlAnalyzerScreen extends class_465<AxolotlAnalyzerScreenHandler> {
    private static final class_2960 TEXTURE = class_2960.method_60655("v1axolostry", "textures/gui/axolotl_analyzer.png");

    public AxolotlAnalyzerScreen(AxolotlAnalyzerScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // These two sizes are also the region copied from the texture when the background is
        // drawn.
        this.field_2792 = 176;
        this.field_2779 = 222;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25302(TEXTURE, this.field_2776, this.field_2800, 0, 0, this.field_2792, this.field_2779);
    }

    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        // Убираем стандартный текст
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The text below is drawn after the parent render and method_2380, so it lies over
        // whatever those paint.
        super.method_25394(context, mouseX, mouseY, delta);
        method_2380(context, mouseX, mouseY);

        class_1799 stack = field_2797.getAxolotlStack();
        // There are three cases. An adult or baby axolotl item shows its genes or a missing-genes
        // warning, any other item shows a red error, and an empty slot shows a grey hint.
        if (!stack.method_7960() && (stack.method_7909() instanceof AxolotlItem || stack.method_7909() instanceof BabyAxolotlItem)) {
            AxolotlOffspring genes = null;

            if (stack.method_7909() instanceof AxolotlItem axolotlItem) {
                genes = axolotlItem.getGenes(stack);
            } else if (stack.method_7909() instanceof BabyAxolotlItem babyAxolotlItem) {
                genes = babyAxolotlItem.getGenes(stack);
            }

            if (genes != null) {
                // The label comes from substrings of the item's toString, checked in order, so the
                // first colour listed that is found wins. Text containing "baby" and "cyan" gives
                // "Baby Cyan Axolotl", while text with no listed colour stays "Unknown" without
                // the prefix.
                String itemName = stack.method_7909().toString();
                String axolotlType = "Unknown";
                String prefix = itemName.contains("baby") ? "Baby " : "";

                if (itemName.contains("pink")) axolotlType = prefix + "Pink Axolotl";
                else if (itemName.contains("yellow")) axolotlType = prefix + "Yellow Axolotl";
                else if (itemName.contains("brown")) axolotlType = prefix + "Brown Axolotl";
                else if (itemName.contains("cyan")) axolotlType = prefix + "Cyan Axolotl";
                else if (itemName.contains("lavender")) axolotlType = prefix + "Lavender Axolotl";
                else if (itemName.contains("emerald")) axolotlType = prefix + "Emerald Axolotl";

                long remaining = genes.getRemainingLife();

                // Рисуем текст аналитики
                context.method_51433(field_22793, "Type: " + axolotlType, field_2776 + 10, field_2800 + 50, 0x404040, false);
                // Rows sit 15 pixels apart, from offset 50 down to 110, which keeps them above the
                // inventory label at 128.
                context.method_51433(field_22793, "Lifespan: " + genes.getLifespan() + " seconds", field_2776 + 10, field_2800 + 65, 0x404040, false);
                context.method_51433(field_22793, "Time left: " + remaining + " seconds", field_2776 + 10, field_2800 + 80, 0x404040, false);
                // String.format uses the default locale, so the decimal separator can be a comma.
                context.method_51433(field_22793, "Fertility: " + String.format("%.1f", genes.getFertility()), field_2776 + 10, field_2800 + 95, 0x404040, false);
                context.method_51433(field_22793, "Speed: " + genes.getGenerationSpeed() + " ticks", field_2776 + 10, field_2800 + 110, 0x404040, false);
            } else {
                // Reached when the item returns null genes.
                context.method_51433(field_22793, "No genes found!", field_2776 + 10, field_2800 + 50, 0xFF0000, false);
                context.method_51433(field_22793, "Craft from bucket first", field_2776 + 10, field_2800 + 65, 0xFF0000, false);
            }
        } else if (!stack.method_7960()) {
            context.method_51433(field_22793, "Not an axolotl!", field_2776 + 10, field_2800 + 50, 0xFF0000, false);
        } else {
            context.method_51433(field_22793, "Place axolotl here to analyze", field_2776 + 10, field_2800 + 50, 0x808080, false);
        }

        // The title offsets (8, 6) and (8, 128) place the labels above the analysis area and above
        // the player inventory.
        context.method_51433(field_22793, "Axolotl Analyzer", field_2776 + 8, field_2800 + 6, 0x404040, false);
        context.method_51433(field_22793, "Inventory", field_2776 + 8, field_2800 + 128, 0x404040, false);
    }

    /**
     * Reads a "genes" compound from the stack's custom-data component and returns null when the
     * component or the key is missing. The render method asks the item classes for genes instead.
     */
    private AxolotlGenes getGenes(class_1799 stack) {
        class_9279 customData = stack.method_57353().method_57829(class_9334.field_49628);
        if (customData != null) {
            class_2487 nbt = customData.method_57461();
            if (nbt.method_10545("genes")) {
                return AxolotlGenes.readNbt(nbt.method_10562("genes"));
            }
        }
        return null;
    }
}
