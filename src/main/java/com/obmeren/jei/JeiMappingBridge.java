package com.obmeren.jei;

import net.minecraft.class_1799;
import net.minecraft.class_2960;

/**
 * Bridge to map Fabric classes to their JEI counterparts
 */
public class JeiMappingBridge {

    /**
     * Create a ResourceLocation that JEI will recognize
     */
    public static Object createResourceLocation(String namespace, String path) {
        // Try to use the JEI-compatible constructor
        try {
            // This only succeeds when a class with this name and a (String, String) constructor
            // exists at runtime. Any reflection failure falls back to the Fabric identifier
            // instead.
            Class<?> resourceLocationClass = Class.forName("net.minecraft.resources.ResourceLocation");
            return resourceLocationClass.getConstructor(String.class, String.class).newInstance(namespace, path);
        } catch (Exception e) {
            // Fallback to Fabric
            return class_2960.method_60655(namespace, path);
        }
    }

    /**
     * Force ItemStack mapping
     */
    public static Object wrapItemStack(class_1799 fabricStack) {
        try {
            // On failure the original stack is returned, so the result may be either the reflected
            // instance or the input itself, and callers must handle both.
            Class<?> jeiItemStackClass = Class.forName("net.minecraft.world.item.ItemStack");
            // Return a compatible wrapper
            return jeiItemStackClass.getConstructor(Object.class).newInstance(fabricStack.method_7909());
        } catch (Exception e) {
            return fabricStack;
        }
    }
}
