/*
 * Wraps another crafting recipe and delegates matching, grid fit, the preview result and category
 * to it, while reporting its own serializer and type from V1axolostry. When crafting yields an
 * AxolotlItem, the result gets freshly rolled AxolotlOffspring genes stored under a genes key in
 * its custom data. Other results pass through unchanged. The vanilla-named methods forward to
 * matches and craft.
 */
package com.obmeren.recipe;

import com.obmeren.V1axolostry;
import com.obmeren.axolotl.AxolotlOffspring;
import com.obmeren.items.AxolotlItem;

import net.minecraft.class_1799;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9694;

/**
 * Wrapper for crafting recipes that automatically assigns random genes to the result
 */
public class AxolotlCraftingRecipe implements class_3955 {

    /**
     * Public so the serializer can read it when encoding, where it is cast to a shapeless recipe.
     */
    public final class_3955 baseRecipe;

    public AxolotlCraftingRecipe(class_3955 baseRecipe) {
        this.baseRecipe = baseRecipe;
    }

    public boolean matches(class_9694 input, class_1937 world) {
        return baseRecipe.method_8115(input, world);
    }

    public class_1799 craft(class_9694 input, class_7225.class_7874 lookup) {
        class_1799 result = baseRecipe.method_8116(input, lookup);

        // Si c'est une axolotl, lui assigner des gènes aléatoires
        if (result.method_7909() instanceof AxolotlItem axolotlItem) {
            // Genes are rolled for the item's species each time craft runs, so separate crafts get
            // independent genes.
            AxolotlOffspring genes = AxolotlOffspring.random(axolotlItem.getSpecies());
            class_2487 genesNbt = new class_2487();
            genes.writeNbt(genesNbt);

            // The genes compound is nested under the genes key in an outer compound, and that
            // outer compound becomes the stack's custom data component value.
            class_2487 nbt = new class_2487();
            nbt.method_10566("genes", genesNbt);
            result.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        }

        return result;
    }

    @Override
    public boolean method_8113(int width, int height) {
        return baseRecipe.method_8113(width, height);
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 lookup) {
        // Unlike craft, this returns the base result with no genes attached.
        return baseRecipe.method_8110(lookup);
    }

    @Override
    public class_1865<?> method_8119() {
        return V1axolostry.AXOLOTL_CRAFTING_SERIALIZER;
    }

    @Override
    public class_7710 method_45441() {
        return baseRecipe.method_45441();
    }

    @Override
    public class_3956<?> method_17716() {
        return V1axolostry.AXOLOTL_CRAFTING_TYPE;
    }

    /**
     * Forwarding to craft means game code calling the vanilla method still gets the gene
     * assignment.
     */
    @Override
    public class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup) {
        return craft(input, lookup);
    }

    /**
     * Forwards to matches, which in turn delegates to the base recipe.
     */
    @Override
    public boolean method_8115(class_9694 input, class_1937 world) {
        return matches(input, world);
    }
}
