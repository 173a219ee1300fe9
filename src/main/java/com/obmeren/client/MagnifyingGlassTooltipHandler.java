/*
 * Adds gene lines to the tooltip of any AxolotlItem stack, but only while the local player holds
 * the magnifying glass in the main hand or the off hand.
 */
package com.obmeren.client;

import com.obmeren.V1axolostry;
import com.obmeren.items.AxolotlItem;
import com.obmeren.items.MagnifyingGlassItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_1657;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class MagnifyingGlassTooltipHandler {
    
    public static void register() {
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            if (stack.method_7909() instanceof AxolotlItem) {
                class_310 client = class_310.method_1551();
                // When there is no local player, the check stops before any hand is read.
                if (client.field_1724 != null && hasPlayerMagnifyingGlass(client.field_1724)) {
                    MagnifyingGlassItem.addGenesTooltip(stack, lines);
                }
            }
        });
    }
    
    private static boolean hasPlayerMagnifyingGlass(class_1657 player) {
        // Only the two hands count; a glass elsewhere in the inventory does not show genes here.
        return player.method_6047().method_7909() == V1axolostry.MAGNIFYING_GLASS ||
               player.method_6079().method_7909() == V1axolostry.MAGNIFYING_GLASS;
    }
}
