/*
 * Reuses the vanilla shapeless-recipe codec and network codec. Decoded recipes are wrapped in
 * AxolotlCraftingRecipe, and on encoding the wrapped recipe is cast back to a shapeless recipe.
 */
package com.obmeren.recipe;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1865;
import net.minecraft.class_1867;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Serializer for AxolotlCraftingRecipe
 */
public class AxolotlCraftingRecipeSerializer implements class_1865<AxolotlCraftingRecipe> {

    private final class_1865<class_1867> baseSerializer = class_1865.field_9031;

    @Override
    public MapCodec<AxolotlCraftingRecipe> method_53736() {
        // Encoding casts baseRecipe to class_1867, so only wrappers built around that type can be
        // written back out.
        return baseSerializer.method_53736().xmap(AxolotlCraftingRecipe::new, recipe -> (class_1867) recipe.baseRecipe);
    }

    @Override
    public class_9139<class_9129, AxolotlCraftingRecipe> method_56104() {
        return baseSerializer.method_56104().method_56432(AxolotlCraftingRecipe::new, recipe -> (class_1867) recipe.baseRecipe);
    }
}
