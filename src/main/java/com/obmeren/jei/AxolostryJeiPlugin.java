/*
 * Registers with JEI one forge category, one forge recipe for the magnifying glass, and the forge
 * item as that category's catalyst. JEI calls each register method. registerRecipes also hands the
 * same recipe object to AxolotlForgeRecipeManager, so that manager only gets this recipe when JEI
 * runs this plugin.
 */
package com.obmeren.jei;

import com.obmeren.V1axolostry;
import com.obmeren.recipe.forge.AxolotlForgeRecipe;
import com.obmeren.recipe.forge.AxolotlForgeRecipeManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;

@JeiPlugin
public class AxolostryJeiPlugin implements IModPlugin {

    @Override
    public class_2960 getPluginUid() {
        // Must differ from every other JEI plugin uid; MinimalJeiPlugin uses the path minimal in
        // the same namespace.
        return class_2960.method_60655("v1axolostry", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(
            new AxolotlForgeRecipeCategory(
                registration.getJeiHelpers().getGuiHelper()
            )
        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Ajoute la recette de la loupe pour l'afficher dans JEI
        String[] magnifyingGlassShape = {"GGIP", "GGB ", "GGIP"};

        // Create itemMap for JEI display
        Map<Character, class_1792> magnifyingGlassItemMap = new HashMap<>();
        // The shape rows are three rows of four cells, with a space for an empty cell, and each
        // letter is a key here. Counting the letters gives 6 G, 2 I, 2 P and 1 B, which match the
        // 6, 2, 2 and 1 counts of the glass, iron, dye and breeze rod stacks passed to the recipe
        // below.
        magnifyingGlassItemMap.put('G', class_1802.field_8280);
        magnifyingGlassItemMap.put('I', class_1802.field_8620);
        magnifyingGlassItemMap.put('B', class_1802.field_49821);
        magnifyingGlassItemMap.put('P', class_1802.field_8330);

        // Ingredients for recipe display (6 glass for 2x3 block)
        AxolotlForgeRecipe magnifyingGlassRecipe = new AxolotlForgeRecipe(
            new class_1799(V1axolostry.MAGNIFYING_GLASS),
            new class_1799(class_1802.field_8280, 6),
            new class_1799(class_1802.field_8620, 2),
            new class_1799(class_1802.field_8330, 2),
            new class_1799(class_1802.field_49821, 1),
            new class_1799(class_1802.field_8705, 1),
            new class_1799(class_1802.field_8187, 1),
            1000,
            1000,
            magnifyingGlassShape,
            magnifyingGlassItemMap
        );
        // The same instance goes to JEI under TYPE for display and to the forge recipe manager, so
        // both work from identical data.
        registration.addRecipes(AxolotlForgeRecipeCategory.TYPE, List.of(magnifyingGlassRecipe));
        AxolotlForgeRecipeManager.addRecipe(magnifyingGlassRecipe);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Links the forge item to the same TYPE the category reports and the recipe was added
        // under, which is how JEI lists this recipe under the forge.
        registration.addRecipeCatalyst(
            new class_1799(V1axolostry.AXOLOTL_FORGE),
            AxolotlForgeRecipeCategory.TYPE
        );
    }
}
