/*
 * Keeps a static, process-wide list of forge recipes and finds the first one that the forge's
 * current stacks and fluid levels satisfy. Registration order sets priority, since
 * getMatchingRecipe returns on the first match. Matching maps shape rows onto fixed container
 * indices (2–5, 7–9, 11–14) and also requires index 18 to be empty.
 */
package com.obmeren.recipe.forge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2371;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AxolotlForgeRecipeManager {
    private static final Logger LOGGER = LoggerFactory.getLogger("AxolotlForgeRecipeManager");
    private static final List<AxolotlForgeRecipe> recipes = new ArrayList<>();

    public static void addRecipe(AxolotlForgeRecipe recipe) {
        recipes.add(recipe);
    }

    /**
     * Returns null when no registered recipe matches, so callers must check for it.
     */
    public static AxolotlForgeRecipe getMatchingRecipe(class_2371<class_1799> inventory, int waterLevel, int lavaLevel) {
        for (AxolotlForgeRecipe recipe : recipes) {
            if (matches(recipe, inventory, waterLevel, lavaLevel)) {
                return recipe;
            }
        }
        return null;
    }

    private static boolean matches(AxolotlForgeRecipe recipe, class_2371<class_1799> inventory, int currentWaterLevel, int currentLavaLevel) {
        // Costs are minimums, not exact amounts: a water level of 1000 against a cost of 1000
        // passes, and 999 fails.
        if (currentWaterLevel < recipe.getWaterCost() || currentLavaLevel < recipe.getLavaCost()) {
            return false;
        }

        String[] shape = recipe.getShape();
        Map<Character, class_1792> itemMap = recipe.getItemMap();

        // Container indices for each shape row. The middle row has three slots, and indices 6, 10
        // and 15–17 are never examined.
        int[] row0Slots = {2, 3, 4, 5};
        int[] row1Slots = {7, 8, 9};
        int[] row2Slots = {11, 12, 13, 14};

        if (shape.length > 0) {
            String rowPattern = shape[0];
            // A row shorter than its slot list leaves the remaining slots unchecked, so "GG" tests
            // only indices 2 and 3.
            for (int col = 0; col < rowPattern.length(); col++) {
                char patternChar = rowPattern.charAt(col);
                // Characters past the fourth must be spaces: "GGIP " still matches, while "GGIPX"
                // never does.
                if (col >= 4) {
                    if (patternChar != ' ') return false;
                    continue;
                }

                class_1799 stackInSlot = inventory.get(row0Slots[col]);

                if (patternChar == ' ') {
                    if (!stackInSlot.method_7960()) return false;
                } else {
                    class_1792 requiredItem = itemMap.get(patternChar);
                    // Only the item type is compared, not count or components. A character missing
                    // from the map fails the recipe.
                    if (requiredItem == null || stackInSlot.method_7960() || stackInSlot.method_7909() != requiredItem) {
                        return false;
                    }
                }
            }
        }

        if (shape.length > 1) {
            String rowPattern = shape[1];
            for (int col = 0; col < rowPattern.length(); col++) {
                char patternChar = rowPattern.charAt(col);
                // The middle row holds three slots, so its limit is 3; the shape "GGB" tests
                // indices 7, 8 and 9.
                if (col >= 3) {
                    if (patternChar != ' ') return false;
                    continue;
                }

                class_1799 stackInSlot = inventory.get(row1Slots[col]);

                if (patternChar == ' ') {
                    if (!stackInSlot.method_7960()) return false;
                } else {
                    class_1792 requiredItem = itemMap.get(patternChar);
                    if (requiredItem == null || stackInSlot.method_7960() || stackInSlot.method_7909() != requiredItem) {
                        return false;
                    }
                }
            }
        }

        // Rows beyond the third are never read.
        if (shape.length > 2) {
            String rowPattern = shape[2];
            for (int col = 0; col < rowPattern.length(); col++) {
                char patternChar = rowPattern.charAt(col);
                if (col >= 4) {
                    if (patternChar != ' ') return false;
                    continue;
                }

                class_1799 stackInSlot = inventory.get(row2Slots[col]);

                if (patternChar == ' ') {
                    if (!stackInSlot.method_7960()) return false;
                } else {
                    class_1792 requiredItem = itemMap.get(patternChar);
                    if (requiredItem == null || stackInSlot.method_7960() || stackInSlot.method_7909() != requiredItem) {
                        return false;
                    }
                }
            }
        }

        // Index 18 must be empty, so a result left there blocks any further match.
        if (!inventory.get(18).method_7960()) return false;

        return true;
    }
}
