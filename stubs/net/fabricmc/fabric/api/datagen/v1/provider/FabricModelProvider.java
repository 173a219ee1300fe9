// Stand-in for Fabric API's FabricModelProvider: writes block state and item models to assets/<ns>/models/.
package net.fabricmc.fabric.api.datagen.v1.provider;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_4910;
import net.minecraft.class_4915;

public abstract class FabricModelProvider implements FabricDataGenerator.Provider {
	private final FabricDataOutput output;

	public FabricModelProvider(FabricDataOutput output) {
		this.output = output;
	}

	public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

	public abstract void generateItemModels(class_4915 itemModelGenerator);

	/** Host side: runs both generators; item models go to assets/<ns>/models/item/<path>.json. */
	@Override
	public void run() {
		generateBlockStateModels(new class_4910());
		generateItemModels(new class_4915((id, model) -> output.writeJson("assets", "models", id, model)));
	}
}
