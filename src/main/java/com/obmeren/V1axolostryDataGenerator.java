/*
 * Data generation entry point that creates one pack and adds the recipe and model providers to it.
 */
package com.obmeren;

import com.obmeren.datagen.V1axolostryModelProvider;
import com.obmeren.datagen.V1axolostryRecipeProvider;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class V1axolostryDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
        // The constructor reference lets the pack build the provider itself.
        pack.addProvider(V1axolostryRecipeProvider::new);
        pack.addProvider(V1axolostryModelProvider::new);
    }
}
