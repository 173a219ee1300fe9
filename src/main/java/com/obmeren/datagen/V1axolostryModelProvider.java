package com.obmeren.datagen;

import com.obmeren.items.AxolotlItems;
import com.obmeren.items.BabyAxolotlItems;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;
import net.minecraft.class_1792;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4943;

/**
 * Data generator for models.
 * Generates item models for the axolotl and baby axolotl items.
 */
public class V1axolostryModelProvider extends FabricModelProvider {

    public V1axolostryModelProvider(FabricDataOutput output) {
        super(output);
    }

    /**
     * This writes nothing, so the house blocks get no block states or models from this provider.
     */
    @Override
    public void generateBlockStateModels(class_4910 blockStateModelGenerator) {
        // No block state models are generated here
    }

    @Override
    public void generateItemModels(class_4915 itemModelGenerator) {
        // Generate models for axolotl items
        for (class_1792 item : AxolotlItems.AXOLOTLS.values()) {
            // Every axolotl item uses the same model template, with its texture path taken from
            // the item id.
            itemModelGenerator.method_25733(item, class_4943.field_22938);
        }

        // Generate models for baby axolotl items
        for (class_1792 item : BabyAxolotlItems.BABY_AXOLOTLS.values()) {
            // Only items already in the map when datagen runs get a model.
            itemModelGenerator.method_25733(item, class_4943.field_22938);
        }
    }
}
