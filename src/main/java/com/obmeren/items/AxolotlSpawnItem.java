package com.obmeren.items;

import com.obmeren.axolotl.AxolotlOffspring;
import com.obmeren.axolotl.AxolotlSpecies;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Item used to spawn Axolotls.
 * Contains genetic data (AxolotlOffspring) which determines characteristics.
 */
public class AxolotlSpawnItem extends class_1792 {
    private final AxolotlSpecies species;

    public AxolotlSpawnItem(class_1792.class_1793 settings, AxolotlSpecies species) {
        super(settings);
        this.species = species;
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        // The name depends only on the species, not the stack: path p gives
        // item.v1axolostry.p_spawn.
        return class_2561.method_43471("item.v1axolostry." + species.getId().method_12832() + "_spawn");
    }

    /**
     * Get the genetic data stored on this item.
     * If no genes exist, generate and store random genes.
     */
    public AxolotlOffspring getGenes(class_1799 stack) {
        class_9279 nbtComponent = stack.method_57824(class_9334.field_49628);
        // A stack with no custom data starts from an empty compound.
        class_2487 nbt = nbtComponent != null ? nbtComponent.method_57461() : new class_2487();

        // If no genes stored, generate random genes for this species
        if (!nbt.method_10545("genes")) {
            AxolotlOffspring genes = AxolotlOffspring.random(species);
            class_2487 genesNbt = new class_2487();
            genes.writeNbt(genesNbt);
            nbt.method_10566("genes", genesNbt);
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        }

        return AxolotlOffspring.readNbt(nbt.method_10562("genes"));
    }

    /**
     * Get inherited genes stored on this item, or null if there are none.
     */
    public AxolotlOffspring getInheritedGenes(class_1799 stack) {
        class_9279 nbtComponent = stack.method_57824(class_9334.field_49628);
        if (nbtComponent != null) {
            class_2487 nbt = nbtComponent.method_57461();
            // Inherited genes are never generated here. A stack without them yields null.
            if (nbt.method_10545("inherited_genes")) {
                return AxolotlOffspring.readNbt(nbt.method_10562("inherited_genes"));
            }
        }
        return null;
    }

    public AxolotlSpecies getSpecies() {
        return species;
    }
}
