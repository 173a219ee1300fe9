/*
 * Tells JEI how to show an AxolotlGeneratorRecipe: a blank 100 by 40 panel with one input slot, a
 * single output slot holding every possible output, and an arrow glyph between them. setRecipe
 * places the slots. draw paints the arrow, then asks the first output slot which stack it is
 * displaying right now and draws that stack's chance text under it, so the label follows whichever
 * output JEI is showing.
 */
package com.obmeren.jei;

import mezz.jei.api.constants.VanillaTypes;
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
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class AxolotlGeneratorRecipeCategory implements IRecipeCategory<AxolotlGeneratorRecipe> {
    /**
     * Shared key: recipes registered under this type go to this category, and getRecipeType
     * returns the same instance.
     */
    public static final RecipeType<AxolotlGeneratorRecipe> TYPE =
            RecipeType.create("v1axolostry", "axolotl_generator", AxolotlGeneratorRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public AxolotlGeneratorRecipeCategory(IGuiHelper guiHelper) {
        this.background = guiHelper.createBlankDrawable(100, 40);
        this.icon       = guiHelper.createDrawableItemStack(new class_1799(class_1802.field_28354));
    }

    @Override public RecipeType<AxolotlGeneratorRecipe> getRecipeType() { return TYPE; }
    @Override public class_2561 getTitle() { return class_2561.method_43471("jei.v1axolostry.axolotl_generator"); }
    @Override public IDrawable getBackground() { return background; }
    @Override public IDrawable getIcon() { return icon; }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, AxolotlGeneratorRecipe recipe, IFocusGroup focuses) {
        builder.addSlot(RecipeIngredientRole.INPUT, 15, 12)
               .addItemStack(recipe.getAxolotl());
        // All outputs go into one slot through addItemStacks rather than one slot per output, so
        // JEI rotates through them in place.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 70, 12)
               .addItemStacks(recipe.getOutputs());
    }

    @Override
    public void draw(AxolotlGeneratorRecipe recipe, IRecipeSlotsView recipeSlotsView,
                     class_332 drawContext, double mouseX, double mouseY) {
        // Draw arrow
        drawContext.method_51433(
                class_310.method_1551().field_1772, "➡", 45, 16, 0xFF808080, false);

        // Draw chance label under main output slot only
        recipeSlotsView.getSlotViews(RecipeIngredientRole.OUTPUT)
            .stream()
            .findFirst()
            .ifPresent(slot -> slot.getDisplayedIngredient(VanillaTypes.ITEM_STACK)
                .ifPresent(stack -> {
                    // The label is looked up for the stack shown at this moment, not for the whole
                    // output list. An empty result means that item has no entry, so nothing is
                    // drawn. y 30 puts the text below the output slot placed at y 12.
                    String chance = recipe.getChanceFor(stack);
                    if (!chance.isEmpty()) {
                        drawContext.method_51433(
                                class_310.method_1551().field_1772,
                                chance, 70, 30, 0xFF404040, false);
                    }
                }));
    }
}
