/*
 * Holds one breeding entry for the JEI breeding category: a list of parent class_1799 stacks, one
 * result stack and a float chance. All three are fixed at construction, and the parents list is
 * stored as passed, not copied.
 */
package com.obmeren.jei;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;

@Environment(EnvType.CLIENT)
public class AxolotlBreedingRecipe {
    private final List<class_1799> parents;
    private final class_1799 result;
    private final float chance;

    public AxolotlBreedingRecipe(List<class_1799> parents, class_1799 result, float chance) {
        this.parents = parents;
        this.result = result;
        this.chance = chance;
    }

    public List<class_1799> getParents() { return parents; }
    public class_1799 getResult() { return result; }
    public float getChance() { return chance; }
}
