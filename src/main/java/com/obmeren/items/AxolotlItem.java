/*
 * An item tied to one AxolotlSpecies whose stacks carry AxolotlOffspring genes under a "genes"
 * compound in custom data. A default stack gets random genes of that species. Using the item on an
 * AxolotlHouse that has no species moves the species, the genes and a population of one into the
 * house, and spends one item.
 */
package com.obmeren.items;

import com.obmeren.axolotl.AxolotlHouse;
import com.obmeren.axolotl.AxolotlOffspring;
import com.obmeren.axolotl.AxolotlSpecies;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class AxolotlItem extends class_1792 {
    private final AxolotlSpecies species;

    public AxolotlItem(class_1792.class_1793 settings, AxolotlSpecies species) {
        super(settings);
        this.species = species;
    }

    @Override
    public class_1799 method_7854() {
        class_1799 stack = super.method_7854();
        // Add random genes by default
        AxolotlOffspring genes = AxolotlOffspring.random(species);
        addGenesToStack(stack, genes);
        return stack;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        if (context.method_8045().method_8321(context.method_8037()) instanceof AxolotlHouse house) {
            class_1799 stack = context.method_8041();
            // This is null when the stack has no "genes" entry, and the house receives that null
            // as is.
            AxolotlOffspring genes = getGenes(stack);
            
            // An occupied house is left untouched and the use passes, so an item never overwrites
            // a house's axolotl.
            if (house.getSpecies() == null) {
                house.setSpecies(species);
                house.setGenes(genes);
                house.setPopulation(1);
                stack.method_7934(1);
                return class_1269.field_5812;
            }
        }
        return class_1269.field_5811;
    }
    
    public AxolotlSpecies getSpecies() {
        return species;
    }

    /**
     * Gets the genetic information from an axolotl item stack
     */
    public AxolotlOffspring getGenes(class_1799 stack) {
        // Returns null both when the stack has no custom data and when that data lacks a "genes"
        // key.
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
     * Adds genetic information to an axolotl item stack
     */
    public void addGenesToStack(class_1799 stack, AxolotlOffspring genes) {
        class_2487 genesNbt = new class_2487();
        genes.writeNbt(genesNbt);
        
        class_2487 nbt = new class_2487();
        nbt.method_10566("genes", genesNbt);
        // This replaces the stack's entire custom data, so keys other than "genes" are dropped.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }
}
