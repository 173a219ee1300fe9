/*
 * Container menu that ties a 5-slot incubator inventory and 8 synced integers to the player's
 * inventory. The slots are added in a fixed order: 0 spawn item, 1 baby, 2 output, 3 and 4
 * auxiliary items, then 5-31 main inventory and 32-40 hotbar. Shift-click routing and the 5 and 41
 * bounds depend on that order. The getters read the property delegate by fixed index, and the
 * screen uses them to draw the fluid gauge.
 */
package com.obmeren.screen;

import com.obmeren.V1axolostry;
import com.obmeren.items.AxolotlSpawnItem;
import com.obmeren.items.BabyAxolotlItem;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public class IncubatorScreenHandler extends class_1703 {
    private final class_1263 inventory;
    private final class_3913 propertyDelegate;

    public IncubatorScreenHandler(int syncId, class_1661 playerInventory) {
        // With no block entity on this side, an empty 5-slot inventory and an 8-value property
        // holder stand in until the server's values arrive.
        this(syncId, playerInventory, new class_1277(5), new class_3919(8));
    }

    public IncubatorScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        super(V1axolostry.INCUBATOR_SCREEN_HANDLER, syncId);
        this.inventory = inventory;
        this.propertyDelegate = propertyDelegate;

        this.method_17360(propertyDelegate);

        // Slots de l'incubateur
        this.method_7621(new class_1735(inventory, 0, 61, 34) {
            // Only AxolotlSpawnItem stacks may be placed here, and quick move sends them to this
            // slot alone.
            @Override public boolean method_7680(class_1799 stack) { return stack.method_7909() instanceof AxolotlSpawnItem; }
        });
        this.method_7621(new class_1735(inventory, 1, 79, 34) {
            @Override public boolean method_7680(class_1799 stack) { return stack.method_7909() instanceof BabyAxolotlItem; }
        });
        this.method_7621(new class_1735(inventory, 2, 97, 34) {
            // Rejecting every insert makes slot 2 take-only, and quick move never targets it
            // either.
            @Override public boolean method_7680(class_1799 stack) { return false; } // Slot de sortie
        });

        // Slots auxiliaires de l'incubateur (seaux de fluide, objets secondaires)
        this.method_7621(new class_1735(inventory, 3, 25, 34) {
            // These two items are the only ones slot 3 accepts, and they match the ones quick move
            // routes to range 3..4.
            @Override public boolean method_7680(class_1799 stack) { return stack.method_31574(class_1802.field_8705) || stack.method_31574(class_1802.field_8187); }
        });
        this.method_7621(new class_1735(inventory, 4, 133, 34) {
            @Override public boolean method_7680(class_1799 stack) { return stack.method_31574(class_1802.field_8429) || stack.method_31574(class_1802.field_8209) || stack.method_31574(class_1802.field_8846) || stack.method_31574(class_1802.field_8323); }
        });

        // Inventaire du joueur
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // The player indices j + i*9 + 9 cover main-inventory slots 9-35 on an 18 px grid
                // starting at y 84. For example, i=1, j=0 gives slot 18 at (7, 102).
                this.method_7621(new class_1735(playerInventory, j + i * 9 + 9, 7 + j * 18, 84 + i * 18));
            }
        }
        for (int i = 0; i < 9; ++i) {
            // The hotbar slots 0-8 are added last, so their handler indices are 32-40, inside the
            // 5..41 range used by quick move.
            this.method_7621(new class_1735(playerInventory, i, 7 + i * 18, 142));
        }
    }

    /**
     * Shift-click routing. Incubator slots empty into the player slots 5-40, filling from the end.
     * Player stacks go by item type to one matching incubator slot, with each range end-exclusive
     * (0,1 means slot 0 only). Anything unmatched, or a merge that moves nothing, returns empty so
     * the caller stops retrying.
     */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(index);

        if (slot != null && slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            newStack = originalStack.method_7972();

            // The reverse flag fills the player range from its end first, so the hotbar is tried
            // before the main inventory.
            if (index < 5) { // Incubateur
                if (!this.method_7616(originalStack, 5, 41, true)) return class_1799.field_8037;
            } else { // Inventaire joueur
                if (originalStack.method_7909() instanceof AxolotlSpawnItem) {
                    if (!this.method_7616(originalStack, 0, 1, false)) return class_1799.field_8037;
                } else if (originalStack.method_7909() instanceof BabyAxolotlItem) {
                    if (!this.method_7616(originalStack, 1, 2, false)) return class_1799.field_8037;
                } else if (originalStack.method_31574(class_1802.field_8705) || originalStack.method_31574(class_1802.field_8187)) {
                    if (!this.method_7616(originalStack, 3, 4, false)) return class_1799.field_8037;
                } else if (originalStack.method_31574(class_1802.field_8429) || originalStack.method_31574(class_1802.field_8209) || originalStack.method_31574(class_1802.field_8846) || originalStack.method_31574(class_1802.field_8323)) {
                    if (!this.method_7616(originalStack, 4, 5, false)) return class_1799.field_8037;
                } else return class_1799.field_8037;
            }

            // A drained slot is set explicitly to the empty stack. Otherwise the slot is only
            // marked changed so the partial count syncs.
            if (originalStack.method_7960()) slot.method_53512(class_1799.field_8037);
            else slot.method_7668();
        }
        // The returned value is a copy taken before merging, and a non-empty result tells the
        // caller something moved.
        return newStack;
    }

    /**
     * Validity is delegated to the inventory, so on the client it depends on the placeholder
     * inventory's answer.
     */
    @Override public boolean method_7597(class_1657 player) { return this.inventory.method_5443(player); }

    /**
     * Indices 0-7 must match the order in which the server-side delegate stores its values. The
     * screen only reads the fluid pair at 4-7.
     */
    public int getHatchProgress() { return this.propertyDelegate.method_17390(0); }
    public int getMaxHatchProgress() { return this.propertyDelegate.method_17390(1); }
    public int getGrowProgress() { return this.propertyDelegate.method_17390(2); }
    public int getMaxGrowProgress() { return this.propertyDelegate.method_17390(3); }
    public int getWaterLevel() { return this.propertyDelegate.method_17390(4); }
    public int getMaxWaterLevel() { return this.propertyDelegate.method_17390(5); }
    public int getLavaLevel() { return this.propertyDelegate.method_17390(6); }
    public int getMaxLavaLevel() { return this.propertyDelegate.method_17390(7); }
}
