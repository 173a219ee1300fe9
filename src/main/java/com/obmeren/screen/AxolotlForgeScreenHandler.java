/*
 * Forge container shared by both sides. It exposes a 19-entry container through fifteen slots plus
 * the player's inventory, and it reads four synced integers for the gauges and the progress arrow.
 * Slots are added in a fixed order, so handler indices differ from container indices, and the
 * shift-click logic relies on that order. The full constructor takes the container, block entity
 * and property store from the caller; the short one builds empty placeholders.
 */
package com.obmeren.screen;

import com.obmeren.V1axolostry;
import com.obmeren.axolotl.AxolotlForge;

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

public class AxolotlForgeScreenHandler extends class_1703 {
    private final class_1263 inventory;
    private final AxolotlForge blockEntity;
    private final class_3913 propertyDelegate;

    public AxolotlForgeScreenHandler(int syncId, class_1661 playerInventory) {
        // Builds a fresh 19-stack container and a four-value property store with no block entity,
        // so getBlockEntity returns null for handlers made this way.
        this(syncId, playerInventory, new class_1277(19), null, new class_3919(4));
    }

    public AxolotlForgeScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory,
                                     AxolotlForge blockEntity, class_3913 propertyDelegate) {
        super(V1axolostry.AXOLOTL_FORGE_SCREEN_HANDLER, syncId);
        this.inventory = inventory;
        this.blockEntity = blockEntity;
        this.propertyDelegate = propertyDelegate;

        // Registers the property store, so the four values read by getWaterLevel, getLavaLevel,
        // getCraftingTimer and isCrafting come from it.
        this.method_17360(propertyDelegate);

        // Слот для ведра воды (индекс 0)
        this.method_7621(new WaterBucketSlot(inventory, 0, 21, 34));

        // Слот для ведра лавы (индекс 1)
        this.method_7621(new LavaBucketSlot(inventory, 1, 137, 34));

        // Строка 1: 4 слота, индексы 2-5
        for (int col = 0; col < 4; col++) {
            this.method_7621(new class_1735(inventory, 2 + col, 41 + col * 18, 16));
        }

        // Строка 2: 3 слота, индексы 7-9
        for (int col = 0; col < 3; col++) {
            // Shifted 9 pixels right, so the three middle slots sit centred under the four-wide
            // rows. Container indices 6 and 10 get no slot.
            this.method_7621(new class_1735(inventory, 7 + col, 50 + col * 18, 34));
        }

        // Строка 3: 4 слота, индексы 11-14
        for (int col = 0; col < 4; col++) {
            this.method_7621(new class_1735(inventory, 11 + col, 41 + col * 18, 52));
        }

        // Выходной слот (индекс 18)
        this.method_7621(new OutputSlot(inventory, 18, 116, 34));

        // Инвентарь игрока
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                // Main inventory indices 9–35 become handler slots 14–40, and the hotbar indices
                // 0–8 become handler slots 41–49, after the forge slots.
                this.method_7621(new class_1735(playerInventory, j + i * 9 + 9, 7 + j * 18, 84 + i * 18));
            }
        }
        for (int i = 0; i < 9; i++) {
            this.method_7621(new class_1735(playerInventory, i, 7 + i * 18, 142));
        }
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(slotIndex);
        // The copy taken before moving is what gets returned. An empty return signals that nothing
        // moved.
        if (slot != null && slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            newStack = originalStack.method_7972();

            // Слоты кузни в обработчике: 2 ведра, 11 слотов сетки, выход; дальше идёт инвентарь игрока
            int forgeSlotCount = 14;
            if (slotIndex < forgeSlotCount) {
                // From any forge slot, including the output, stacks go to the player slots from
                // handler index 14 onward, filled from the end.
                if (!this.method_7616(originalStack, forgeSlotCount, this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else {
                // Player stacks are routed by item. The item WaterBucketSlot accepts goes only to
                // handler slot 0, the one LavaBucketSlot accepts goes only to slot 1, and
                // everything else goes to the grid.
                if (originalStack.method_7909() == class_1802.field_8705) {
                    if (!this.method_7616(originalStack, 0, 1, false)) {
                        return class_1799.field_8037;
                    }
                } else if (originalStack.method_7909() == class_1802.field_8187) {
                    if (!this.method_7616(originalStack, 1, 2, false)) {
                        return class_1799.field_8037;
                    }
                } else {
                    // The upper bound forgeSlotCount - 1 is exclusive, so only slots 2–12 are
                    // tried, and the output at 13 never receives shift-clicked stacks.
                    if (!this.method_7616(originalStack, 2, forgeSlotCount - 1, false)) {
                        return class_1799.field_8037;
                    }
                }
            }

            // An emptied source slot is cleared explicitly; otherwise it is only marked as
            // changed.
            if (originalStack.method_7960()) {
                slot.method_53512(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }
        return newStack;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Usability is decided by the container, not the block entity, which may be null.
        return inventory.method_5443(player);
    }

    public AxolotlForge getBlockEntity() {
        return blockEntity;
    }

    public int getWaterLevel() {
        return propertyDelegate.method_17390(0);
    }

    public int getLavaLevel() {
        return propertyDelegate.method_17390(1);
    }

    public int getCraftingTimer() {
        return propertyDelegate.method_17390(2);
    }

    public boolean isCrafting() {
        // Only the exact value 1 counts as crafting; any other value gives false.
        return propertyDelegate.method_17390(3) == 1;
    }

    /**
     * Accepts only the same item that quick-move sends to handler slot 0.
     */
    private static class WaterBucketSlot extends class_1735 {
        public WaterBucketSlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            return stack.method_7909() == class_1802.field_8705;
        }
    }

    private static class LavaBucketSlot extends class_1735 {
        public LavaBucketSlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            return stack.method_7909() == class_1802.field_8187;
        }
    }

    private static class MagnifyingGlassSlot extends class_1735 {
        public MagnifyingGlassSlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            return stack.method_7909() == V1axolostry.MAGNIFYING_GLASS;
        }
    }

    /**
     * Rejects every insertion, so a result can only be taken out.
     */
    private static class OutputSlot extends class_1735 {
        public OutputSlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            return false;
        }
    }
}
