package com.obmeren.jei;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

/**
 * JEI ItemStack Bridge
 * Wraps Fabric ItemStack in a proxy object
 */
public class JeiItemStackWrapper {

    /**
     * Wrap a Fabric ItemStack in a proxy exposing its item, count and emptiness
     */
    public static Object wrapItemStack(class_1799 fabricStack) {
        // The proxy is an anonymous class, so callers can reach getItem, getCount and isEmpty only
        // through reflection. It reads the stack live and does not copy it.
        return new Object() {
            public class_1792 getItem() {
                return fabricStack.method_7909();
            }

            public int getCount() {
                return fabricStack.method_7947();
            }

            public boolean isEmpty() {
                return fabricStack.method_7960();
            }

            @Override
            public String toString() {
                return fabricStack.toString();
            }
        };
    }

    /**
     * Unwrap JEI ItemStack back to Fabric ItemStack
     */
    public static class_1799 unwrapItemStack(Object jeiStack) {
        // Any other object, including a proxy made by wrapItemStack, unwraps to the empty stack
        // rather than to its source.
        if (jeiStack instanceof class_1799 stack) {
            return stack;
        }
        return class_1799.field_8037;
    }
}
