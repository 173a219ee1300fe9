package com.obmeren.jei;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;

import net.minecraft.class_2960;

/**
 * Minimal JEI Plugin - only provides a plugin id
 */
@JeiPlugin
public class MinimalJeiPlugin implements IModPlugin {

    @Override
    public class_2960 getPluginUid() {
        // The id differs from AxolostryJeiPlugin's "jei_plugin", so the two plugins do not
        // collide.
        return class_2960.method_60655("v1axolostry", "minimal");
    }

    // No registration happens here
}
