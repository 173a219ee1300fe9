// Stand-in for Fabric API's FabricBlockSettings: block settings with a fluent strength setter.
package net.fabricmc.fabric.api.object.builder.v1.block;

import net.minecraft.class_4970;

public class FabricBlockSettings extends class_4970.class_2251 {
	public static FabricBlockSettings create() {
		return new FabricBlockSettings();
	}

	public FabricBlockSettings strength(float strength) {
		hardness = strength;
		return this;
	}
}
