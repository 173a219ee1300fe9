/*
 * Tells JEI how to show an AxolotlBreedingRecipe: a blank 120 by 45 panel with up to two input
 * slots on the left, one output slot on the right and an arrow glyph between them. JEI calls
 * setRecipe to place the slots from the recipe's parents and result, and calls draw to paint the
 * arrow over the panel. TYPE ties recipes registered under it to this category.
 */
package com.obmeren.jei;

import com.obmeren.V1axolostry;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class AxolotlBreedingRecipeCategory implements IRecipeCategory<AxolotlBreedingRecipe> {
    /**
     * Shared key: recipes registered under this type go to this category, and getRecipeType hands
     * the same instance back to JEI.
     */
    public static final RecipeType<AxolotlBreedingRecipe> TYPE =
            RecipeType.create("v1axolostry", "axolotl_breeding", AxolotlBreedingRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public AxolotlBreedingRecipeCategory(IGuiHelper guiHelper) {
        this.background = guiHelper.createBlankDrawable(120, 45);
        this.icon = guiHelper.createDrawableItemStack(new class_1799(V1axolostry.AXOLOTL_HOUSE));
    }

    @Override public RecipeType<AxolotlBreedingRecipe> getRecipeType() { return TYPE; }
    @Override public class_2561 getTitle() { return class_2561.method_43471("jei.v1axolostry.axolotl_breeding"); }
    @Override public IDrawable getBackground() { return background; }
    @Override public IDrawable getIcon() { return icon; }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, AxolotlBreedingRecipe recipe, IFocusGroup focuses) {
        // Each parent slot is added only if the list is long enough, so a recipe with one or zero
        // parents shows fewer inputs instead of throwing. Any parent past the second is not shown.
        if (recipe.getParents().size() > 0)
            builder.addSlot(RecipeIngredientRole.INPUT, 10, 15).addItemStack(recipe.getParents().get(0));

        if (recipe.getParents().size() > 1)
            builder.addSlot(RecipeIngredientRole.INPUT, 35, 15).addItemStack(recipe.getParents().get(1));

        builder.addSlot(RecipeIngredientRole.OUTPUT, 90, 15).addItemStack(recipe.getResult());
    }

    @Override
    public void draw(AxolotlBreedingRecipe recipe, IRecipeSlotsView recipeSlotsView,
                     class_332 drawContext, double mouseX, double mouseY) {
        // Coordinates are relative to the panel: x 65 falls between the second input at x 35 and
        // the output at x 90, and y 19 lines the glyph up with slots placed at y 15.
        drawContext.method_51433(class_310.method_1551().field_1772, "➡", 65, 19, 0xFF808080, false);
    }
}
