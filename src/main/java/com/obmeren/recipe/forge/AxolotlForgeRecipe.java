/*
 * Holds the references for one forge recipe: the result, six named ingredient stacks, water and
 * lava costs, and a text shape whose characters are looked up in an item map. Recipe matching
 * reads the shape, the map and the costs. getIngredients gathers the non-empty named stacks into a
 * new list.
 */
package com.obmeren.recipe.forge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class AxolotlForgeRecipe {
    private final class_1799 output;
    private final class_1799 glass;
    private final class_1799 iron;
    private final class_1799 dye;
    private final class_1799 breezeRod;
    private final class_1799 waterIngredient;
    private final class_1799 lavaIngredient;
    private final int waterCost;
    private final int lavaCost;
    /**
     * Rows of pattern characters. A space means the slot must be empty, and any other character is
     * resolved through itemMap. The array is stored and returned without copying, so a caller's
     * edits change the recipe.
     */
    private final String[] shape;
    private final Map<Character, class_1792> itemMap;

    public AxolotlForgeRecipe(class_1799 output, class_1799 glass, class_1799 iron, class_1799 dye,
                              class_1799 breezeRod, class_1799 waterIngredient, class_1799 lavaIngredient,
                              int waterCost, int lavaCost, String[] shape, Map<Character, class_1792> itemMap) {
        this.output = output;
        this.glass = glass;
        this.iron = iron;
        this.dye = dye;
        this.breezeRod = breezeRod;
        this.waterIngredient = waterIngredient;
        this.lavaIngredient = lavaIngredient;
        this.waterCost = waterCost;
        this.lavaCost = lavaCost;
        this.shape = shape;
        this.itemMap = itemMap;
    }

    public String[] getShape() {
        return shape;
    }

    public Map<Character, class_1792> getItemMap() {
        return itemMap;
    }

    public class_1799 getOutput() {
        return output;
    }

    public class_1799 getGlass() {
        return glass;
    }

    public class_1799 getIron() {
        return iron;
    }

    public class_1799 getDye() {
        return dye;
    }

    public class_1799 getBreezeRod() {
        return breezeRod;
    }

    public class_1799 getWaterIngredient() {
        return waterIngredient;
    }

    public class_1799 getLavaIngredient() {
        return lavaIngredient;
    }

    public int getWaterCost() {
        return waterCost;
    }

    public int getLavaCost() {
        return lavaCost;
    }

    /**
     * Builds a fresh list on each call, in the fixed order glass, iron, dye, breeze rod, water,
     * lava, and skips empty stacks. For example, an empty dye gives a five-entry list. Every stack
     * must be non-null, since method_7960 is called on each one.
     */
    public List<class_1799> getIngredients() {
        List<class_1799> ingredients = new ArrayList<>();
        if (!glass.method_7960()) ingredients.add(glass);
        if (!iron.method_7960()) ingredients.add(iron);
        if (!dye.method_7960()) ingredients.add(dye);
        if (!breezeRod.method_7960()) ingredients.add(breezeRod);
        if (!waterIngredient.method_7960()) ingredients.add(waterIngredient);
        if (!lavaIngredient.method_7960()) ingredients.add(lavaIngredient);
        return ingredients;
    }
}
