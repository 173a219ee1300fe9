/*
 * Defines an item whose use sends a hint message and returns the held stack, plus a static helper
 * that adds an axolotl item's gene stats to a tooltip. The helper reads genes through
 * AxolotlItem.getGenes. It adds nothing when the stack holds another item or carries no genes.
 */
package com.obmeren.items;

import com.obmeren.axolotl.AxolotlOffspring;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/**
 * Magnifying Glass item - allows viewing axolotl genes
 */
public class MagnifyingGlassItem extends class_1792 {

    public MagnifyingGlassItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The negated flag limits the message to the server-side world, so the hint is sent once
        // rather than also from the client copy.
        if (!world.field_9236) {
            // Show informational message
            user.method_7353(
                class_2561.method_43470("Hold the magnifying glass and hover over axolotl items to see their genes!"),
                false
            );
        }

        // Returns a success result that wraps the stack in the used hand, so using the glass
        // neither consumes nor replaces it.
        return class_1271.method_22427(user.method_5998(hand));
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43471("item.v1axolostry.magnifying_glass.tooltip"));
    }

    /**
     * Adds the genes of an axolotl item to the tooltip, if it has any
     */
    public static void addGenesTooltip(class_1799 axolotlStack, List<class_2561> tooltip) {
        // The pattern match checks the item type and binds it in one step, so a stack of any other
        // item adds no lines.
        if (axolotlStack.method_7909() instanceof AxolotlItem axolotlItem) {
            AxolotlOffspring genes = axolotlItem.getGenes(axolotlStack);

            if (genes != null) {
                // The § codes colour each line. Lifespan and remaining life get an s suffix, and
                // fertility is formatted to one decimal in the default locale, so 0.75 prints as
                // 0.8.
                tooltip.add(class_2561.method_43470("§7Genes:"));
                tooltip.add(class_2561.method_43470("§cLifespan: " + genes.getLifespan() + "s"));
                tooltip.add(class_2561.method_43470("§eFertility: " + String.format("%.1f", genes.getFertility())));
                tooltip.add(class_2561.method_43470("§bSpeed: " + genes.getGenerationSpeed()));
                tooltip.add(class_2561.method_43470("§aRemaining: " + genes.getRemainingLife() + "s"));
            }
        }
    }
}
