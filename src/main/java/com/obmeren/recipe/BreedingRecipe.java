/*
 * Holds one Gson-loaded breeding entry: two parent item ids and a list of weighted result ids.
 * matches compares two items' registry ids with the parents in either order. getResult picks one
 * result item by a weighted random roll.
 */
package com.obmeren.recipe;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

/**
 * Represents a breeding recipe with parents and weighted results.
 */
public class BreedingRecipe {

    @SerializedName("parent1")
    private class_2960 parent1;

    @SerializedName("parent2")
    private class_2960 parent2;

    @SerializedName("results")
    private List<WeightedResult> results;

    public class_2960 getParent1() { return parent1; }
    public class_2960 getParent2() { return parent2; }

    public boolean matches(class_1792 item1, class_1792 item2) {
        class_2960 id1 = class_7923.field_41178.method_10221(item1);
        class_2960 id2 = class_7923.field_41178.method_10221(item2);
        // Order does not matter: items a then b, or b then a, both match a recipe with parents a
        // and b.
        return (id1.equals(parent1) && id2.equals(parent2)) || (id1.equals(parent2) && id2.equals(parent1));
    }

    public class_1792 getResult(class_5819 random) {
        if (results == null || results.isEmpty()) return null;

        // Example: weights 3 and 1 give a total of 4, so a roll of 0 to 2 picks the first result
        // and a roll of 3 picks the second.
        int totalWeight = 0;
        for (WeightedResult result : results) totalWeight += result.weight;
        // A zero or negative total returns null before rolling, because the roll needs a positive
        // bound.
        if (totalWeight <= 0) return null;

        int roll = random.method_43048(totalWeight);
        int currentWeight = 0;

        for (WeightedResult result : results) {
            currentWeight += result.weight;
            if (roll < currentWeight) {
                // A zero-weight entry never raises currentWeight past any roll, so it is never
                // picked. The chosen id is looked up in the item registry.
                return class_7923.field_41178.method_10223(result.item);
            }
        }
        return null;
    }

    public static class WeightedResult {
        @SerializedName("item")
        private class_2960 item;

        @SerializedName("weight")
        private int weight;

        public class_2960 getItem() { return item; }
        public int getWeight() { return weight; }
    }
}
