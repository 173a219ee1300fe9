/*
 * Handler for the advanced house: it adds the shared machine slots 0..9, a module slot 10, then
 * the player inventory as handler slots 11..46, reports a capacity of 9000 for each fluid, and
 * routes shift-clicks between machine and player by item kind. The slot order built in the
 * constructor is what the index ranges in method_7601 assume.
 */
package com.obmeren.screen;

import com.obmeren.V1axolostry;
import com.obmeren.axolotl.AdvancedAxolotlHouse;
import com.obmeren.items.AxolotlItem;
import com.obmeren.items.AxolotlItems;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public class AdvancedAxolotlHouseScreenHandler extends AbstractAxolotlHouseScreenHandler {
    /**
     * Client-side constructor: a fresh 15-slot inventory, no block entity and a 5-value property
     * delegate.
     */
    public AdvancedAxolotlHouseScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(15), null,
                new class_3919(5));
    }

    /**
     * Non-zero capacities let the fluid slot accept all three fluid items.
     */
    @Override public int getMaxWater() { return 9000; }
    @Override public int getMaxLava() { return 9000; }
    @Override public int getMaxHoney() { return 9000; }

    public AdvancedAxolotlHouseScreenHandler(int syncId, class_1661 playerInventory,
            class_1263 inventory, AdvancedAxolotlHouse blockEntity,
            class_3913 propertyDelegate) {
        super(V1axolostry.ADVANCED_AXOLOTL_HOUSE_SCREEN_HANDLER,
                syncId, inventory, propertyDelegate);

        // Slots partagés (0..9)
        addMachineSlots(inventory);

        // Slot module (slot 10)
        this.method_7621(new class_1735(inventory, 10, 148, 34) {
            // The module slot takes only the three module kinds and the gene stabilizer.
            @Override public boolean method_7680(class_1799 stack) {
                return stack.method_31574(AxolotlItems.SPEED_MODULE)
                    || stack.method_31574(AxolotlItems.LUCK_MODULE)
                    || stack.method_31574(AxolotlItems.LIFE_MODULE)
                    || stack.method_31574(AxolotlItems.GENE_STABILIZER);
            }
        });

        // Inventaire joueur
        addPlayerInventory(playerInventory);
    }

    /*  Shift-Click rapide */

    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        // Returns a copy of the stack as it was before the move, or empty when nothing could move;
        // the method_7616 ranges are end-exclusive.
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(slotIndex);

        if (slot != null && slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            newStack = originalStack.method_7972();

            // Moves from machine slots 0..10 into the player range 11..46, filling from the end.
            if (slotIndex <= 10) { // machine (0..10) vers player inv (11 à 46)
                if (!this.method_7616(originalStack, 11, 47, true))
                    return class_1799.field_8037;
            } else { // player inv vers machine
                // Player to machine by kind: axolotls to parent slots 0..1, modules to 10, the
                // three fluid items to 9, and anything else to the kibble slot 8.
                if (originalStack.method_7909() instanceof AxolotlItem) {
                    if (!this.method_7616(originalStack, 0, 2, false))
                        return class_1799.field_8037;
                } else if (originalStack.method_31574(AxolotlItems.SPEED_MODULE)
                        || originalStack.method_31574(AxolotlItems.LUCK_MODULE)
                        || originalStack.method_31574(AxolotlItems.LIFE_MODULE)
                        || originalStack.method_31574(AxolotlItems.GENE_STABILIZER)) {
                    if (!this.method_7616(originalStack, 10, 11, false))
                        return class_1799.field_8037;
                } else if (originalStack.method_31574(class_1802.field_8705)
                        || originalStack.method_31574(class_1802.field_8187)
                        || originalStack.method_31574(class_1802.field_20417)) {
                    if (!this.method_7616(originalStack, 9, 10, false))
                        return class_1799.field_8037;
                } else {
                    if (!this.method_7616(originalStack, 8, 9, false))
                        return class_1799.field_8037;
                }
            }

            // An emptied source slot is set to empty; otherwise it is marked changed so the
            // partial move is synced.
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
