/*
 * Client-only check of whether the local player carries a magnifying glass anywhere in the
 * inventory, not just in the hands; it returns false when no player exists.
 */
package com.obmeren.items;

import com.obmeren.V1axolostry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class AxolotlItemClient {
    
    public static boolean hasPlayerMagnifyingGlass() {
        class_310 client = class_310.method_1551();
        class_1657 player = client.field_1724;
        if (player != null) {
            return player.method_31548().method_43256(stack -> stack.method_7909() == V1axolostry.MAGNIFYING_GLASS);
        }
        return false;
    }
}
