/*
 * Tells JEI how to draw a forge recipe: a fixed region of the forge texture as background, the
 * forge item as icon, and fourteen slots at pixel positions over that background. setRecipe places
 * eleven single-item grid inputs from the recipe's glass, iron, dye and breeze rod stacks. It also
 * places the water and lava ingredients and the output.
 */
package com.obmeren.jei;

import com.obmeren.V1axolostry;
import com.obmeren.recipe.forge.AxolotlForgeRecipe;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class AxolotlForgeRecipeCategory implements IRecipeCategory<AxolotlForgeRecipe> {
    /**
     * One shared instance: the plugin registers recipes and the catalyst against it and
     * getRecipeType returns it, so a different instance would leave the category empty.
     */
    public static final RecipeType<AxolotlForgeRecipe> TYPE = RecipeType.create("v1axolostry", "axolotl_forge", AxolotlForgeRecipe.class);
    private final IDrawable background;
    private final IDrawable icon;

    public AxolotlForgeRecipeCategory(IGuiHelper guiHelper) {
        // Cuts a 169 by 80 pixel region starting 3 pixels in from the texture's top-left corner.
        // The slot coordinates in setRecipe are measured from this region.
        background = guiHelper.createDrawable(class_2960.method_60655("v1axolostry", "textures/gui/axolotl_forge.png"), 3, 3, 169, 80);
        icon = guiHelper.createDrawableItemStack(new class_1799(V1axolostry.AXOLOTL_FORGE));
    }

    @Override
    public RecipeType<AxolotlForgeRecipe> getRecipeType() {
        return TYPE;
    }

    @Override
    public class_2561 getTitle() {
        return class_2561.method_43471("jei.v1axolostry.category.axolotl_forge");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, AxolotlForgeRecipe recipe, IFocusGroup focuses) {
        // Top row: glass slots (0-1)
        builder.addSlot(RecipeIngredientRole.INPUT, 38, 13)
            .addItemStack(recipe.getGlass().method_46651(1));
        // Each stack is copied with a count of one, so a recipe holding 6 glass shows one glass in
        // each of six cells, matching the shape's six G letters.
        builder.addSlot(RecipeIngredientRole.INPUT, 56, 13)
            .addItemStack(recipe.getGlass().method_46651(1));

        // Top row: iron and dye slots (2-3)
        builder.addSlot(RecipeIngredientRole.INPUT, 74, 13)
            .addItemStack(recipe.getIron().method_46651(1));
        builder.addSlot(RecipeIngredientRole.INPUT, 92, 13)
            .addItemStack(recipe.getDye().method_46651(1));

        // Middle row: glass slots (4-5)
        builder.addSlot(RecipeIngredientRole.INPUT, 47, 31)
            .addItemStack(recipe.getGlass().method_46651(1));
        // Middle-row cells sit at x 47, 65 and 83, offset 9 pixels, half the 18-pixel column step,
        // from the top and bottom rows, which start at x 38.
        builder.addSlot(RecipeIngredientRole.INPUT, 65, 31)
            .addItemStack(recipe.getGlass().method_46651(1));

        // Middle row: breeze rod slot (6)
        builder.addSlot(RecipeIngredientRole.INPUT, 83, 31)
            .addItemStack(recipe.getBreezeRod().method_46651(1));

        // Bottom input slots (7-10)
        builder.addSlot(RecipeIngredientRole.INPUT, 38, 49)
            .addItemStack(recipe.getGlass().method_46651(1));
        // The bottom row repeats the top row's positions and items: glass, glass, iron, dye.
        builder.addSlot(RecipeIngredientRole.INPUT, 56, 49)
            .addItemStack(recipe.getGlass().method_46651(1));
        builder.addSlot(RecipeIngredientRole.INPUT, 74, 49)
            .addItemStack(recipe.getIron().method_46651(1));
        builder.addSlot(RecipeIngredientRole.INPUT, 92, 49)
            .addItemStack(recipe.getDye().method_46651(1));

        // Bucket slots (11-12)
        builder.addSlot(RecipeIngredientRole.INPUT, 18, 31)
            .addItemStack(recipe.getWaterIngredient());
        // The water and lava ingredients are added as the recipe returns them, without reducing
        // them to one item, at the far left and right of the background.
        builder.addSlot(RecipeIngredientRole.INPUT, 134, 31)
            .addItemStack(recipe.getLavaIngredient());

        // Output slot (13)
        builder.addSlot(RecipeIngredientRole.OUTPUT, 113, 31)
            .addItemStack(recipe.getOutput());
    }
}
