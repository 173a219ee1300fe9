/*
 * Holds one AxolotlSpecies and stores AxolotlOffspring genes under a "genes" compound in a stack's
 * custom data. Unlike AxolotlItem, it adds no default genes and no use behaviour.
 */
package com.obmeren.items;

import com.obmeren.axolotl.AxolotlOffspring;
import com.obmeren.axolotl.AxolotlSpecies;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class BabyAxolotlItem extends class_1792 {
    private final AxolotlSpecies species;

    public BabyAxolotlItem(class_1792.class_1793 settings, AxolotlSpecies species) {
        super(settings);
        this.species = species;
    }
    
    public AxolotlSpecies getSpecies() {
        return species;
    }

    /**
     * Gets the genetic information from a baby axolotl item stack
     */
    public AxolotlOffspring getGenes(class_1799 stack) {
        // Returns null both when the stack has no custom data and when the data lacks a "genes"
        // key, so callers must check for null.
        class_9279 customData = stack.method_57353().method_57829(class_9334.field_49628);
        if (customData != null) {
            class_2487 nbt = customData.method_57461();
            if (nbt.method_10545("genes")) {
                return AxolotlOffspring.readNbt(nbt.method_10562("genes"));
            }
        }
        return null; // No genetic info
    }
    
    /**
     * Adds genetic information to a baby axolotl item stack
     */
    public void addGenesToStack(class_1799 stack, AxolotlOffspring genes) {
        class_2487 genesNbt = new class_2487();
        genes.writeNbt(genesNbt);
        
        class_2487 nbt = new class_2487();
        nbt.method_10566("genes", genesNbt);
        // Replaces the whole custom data component; keys other than "genes" are lost.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }
}
