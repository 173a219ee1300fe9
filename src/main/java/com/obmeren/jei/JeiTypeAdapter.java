package com.obmeren.jei;

import net.minecraft.class_1799;
import net.minecraft.class_2960;

/**
 * Utility class for JEI to recognize Fabric types
 */
public class JeiTypeAdapter {

    /**
     * Convert Fabric ItemStack to something JEI can understand
     */
    public static Object toJeiItemStack(class_1799 fabricStack) {
        try {
            // Try to create JEI-compatible ItemStack
            Class<?> jeiItemStackClass = Class.forName("net.minecraft.world.item.ItemStack");
            // Only the item is passed to the constructor, so the stack's count and components are
            // not carried over. Any exception returns the input stack unchanged.
            return jeiItemStackClass.getConstructor(Object.class).newInstance(fabricStack.method_7909());
        } catch (Exception e) {
            // If that fails, just return the Fabric stack
            return fabricStack;
        }
    }

    /**
     * Convert Fabric ResourceLocation to JEI format
     */
    public static Object toJeiResourceLocation(class_2960 fabricId) {
        try {
            // Create JEI-compatible ResourceLocation
            Class<?> resourceLocationClass = Class.forName("net.minecraft.resources.ResourceLocation");
            // The namespace and path are copied from the identifier; if the class or constructor
            // lookup fails, the original identifier is returned.
            return resourceLocationClass.getConstructor(String.class, String.class)
                .newInstance(fabricId.method_12836(), fabricId.method_12832());
        } catch (Exception e) {
            // Fallback: return as is
            return fabricId;
        }
    }
}
