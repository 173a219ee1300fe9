/*
 * Analyzer container: one slot for the stack to analyse, then the player's 27 main slots and nine
 * hotbar slots at handler indices 1 to 36. The slot takes any item, since the screen has its own
 * message for an item that is not an axolotl. Positions fit the screen's 176x222 background: the
 * slot sits between the title at y 6 and the analysis text at y 50, and the player's inventory sits
 * below its label at y 128.
 */
package com.obmeren.screen;

import com.obmeren.V1axolostry;
import com.obmeren.axolotl.AxolotlAnalyzer;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

public class AxolotlAnalyzerScreenHandler extends class_1703 {
    private final class_1263 inventory;

    public AxolotlAnalyzerScreenHandler(int syncId, class_1661 playerInventory) {
        // Client side: a one-slot inventory stands in until the server's stack arrives.
        this(syncId, playerInventory, new class_1277(1), null);
    }

    public AxolotlAnalyzerScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, AxolotlAnalyzer analyzer) {
        super(V1axolostry.AXOLOTL_ANALYZER_SCREEN_HANDLER, syncId);
        this.inventory = inventory;

        this.method_7621(new class_1735(inventory, 0, 80, 26));

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                this.method_7621(new class_1735(playerInventory, j + i * 9 + 9, 8 + j * 18, 140 + i * 18));
            }
        }
        for (int i = 0; i < 9; i++) {
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 198));
        }
    }

    public class_1799 getAxolotlStack() {
        return this.method_7611(0).method_7677();
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(slotIndex);
        if (slot != null && slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            newStack = originalStack.method_7972();
            // The analysed stack goes back to the player, filling from the hotbar end; a player
            // stack goes into the analysis slot.
            if (slotIndex == 0) {
                if (!this.method_7616(originalStack, 1, 37, true)) return class_1799.field_8037;
            } else if (!this.method_7616(originalStack, 0, 1, false)) {
                return class_1799.field_8037;
            }
            if (originalStack.method_7960()) slot.method_53512(class_1799.field_8037);
            else slot.method_7668();
        }
        return newStack;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }
}
