/*
 * Sets up the axolotl house container. Its thirteen house slots are added first, so handler
 * indices 0 to 12 match inventory indices; the 27 main player slots follow at 13 to 39 and the
 * nine hotbar slots at 40 to 48. Each house slot accepts only its own item type, and the output
 * and blocked slots accept nothing. Two synced properties carry breeding progress and water level:
 * their getters read the block entity when one is present, and their setters store the received
 * values in fields that the screen reads. Shift-clicks move house items to the player and route
 * player items by type.
 */
package com.obmeren.screen;

import com.obmeren.V1axolostry;
import com.obmeren.axolotl.AxolotlHouse;
import com.obmeren.items.AxolotlItem;
import com.obmeren.items.AxolotlItems;
import com.obmeren.items.BabyAxolotlItem;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3915;

public class AxolotlHouseScreenHandler extends class_1703 {
    private final class_1263 inventory;
    private final AxolotlHouse blockEntity;
    /**
     * Breeding progress as a whole percent from 0 to 100, as last received through the first
     * property.
     */
    private int breedingProgress = 0;
    /**
     * Water level as last received through the second property; it stays 0 until a value arrives.
     */
    private int waterLevel = 0;

    public AxolotlHouseScreenHandler(int syncId, class_1661 playerInventory) {
        // Used without a block entity: a fresh 13-slot inventory backs the house slots, and both
        // property getters return 0.
        this(syncId, playerInventory, new class_1277(13), null);
    }

    public AxolotlHouseScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, AxolotlHouse blockEntity) {
        super(V1axolostry.AXOLOTL_HOUSE_SCREEN_HANDLER, syncId);
        this.inventory = inventory;
        this.blockEntity = blockEntity;

        // Propriété de reproduction (0-100%)
        this.method_17362(new class_3915() {
            // Registration order fixes the property order, so the breeding property always comes
            // before the water property.
            public int method_17407() { return getBreedingProgressInt(); }
            public void method_17404(int value) { setBreedingProgressInt(value); }
        });
        
        // Propriété du niveau d'eau
        this.method_17362(new class_3915() {
            public int method_17407() { return getWaterLevelInt(); }
            public void method_17404(int value) { setWaterLevelInt(value); }
        });

        // Marquer le bloc comme modifié
        if (blockEntity != null) {
            blockEntity.method_5431();
        }

        // Slots bébé axolotls (à gauche)
        this.method_7621(new BabyAxolotlSlot(inventory, 0, 25, 16));
        // Slot 1 sits between the two baby slots. The screen checks it for a life bar and requires
        // it to be empty for breeding.
        this.method_7621(new AxolotlSlot(inventory, 1, 25, 34)); // Slot pour l'axolotl mature
        this.method_7621(new BabyAxolotlSlot(inventory, 2, 25, 52));

        // Slots de sortie (à droite)
        this.method_7621(new OutputSlot(inventory, 3, 105, 16));
        this.method_7621(new OutputSlot(inventory, 4, 123, 16));
        this.method_7621(new OutputSlot(inventory, 5, 114, 34));
        this.method_7621(new OutputSlot(inventory, 6, 105, 52));
        this.method_7621(new OutputSlot(inventory, 7, 123, 52));

        // Slot poissons
        this.method_7621(new FishSlot(inventory, 8, 66, 16));

        // Seau d'eau
        this.method_7621(new WaterBucketSlot(inventory, 9, 66, 52));

        // Slots bloqués (index 10-12) : aucune insertion possible
        this.method_7621(new BlockedSlot(inventory, 10, 148, 16));
        this.method_7621(new BlockedSlot(inventory, 11, 148, 34));
        this.method_7621(new BlockedSlot(inventory, 12, 148, 52));

        // Inventaire joueur (3 lignes de 9 colonnes)
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                // Player index j + i * 9 + 9 skips the first nine entries, so the three rows cover
                // indices 9 to 35, spaced 18 pixels apart from y 84.
                this.method_7621(new class_1735(playerInventory, j + i * 9 + 9, 7 + j * 18, 84 + i * 18));
            }
        }

        // Hotbar joueur
        for (int i = 0; i < 9; i++) {
            // Player entries 0 to 8 sit in one row at y 142, below the main rows.
            this.method_7621(new class_1735(playerInventory, i, 7 + i * 18, 142));
        }
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(slotIndex);

        if (slot != null && slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            // newStack is a copy taken before anything moves, and it is the value returned when a
            // move succeeds.
            newStack = originalStack.method_7972();

            // Indices below 13 are house slots, so their stack is pushed into the range 13 to 49,
            // which covers all 36 player slots.
            if (slotIndex < 13) { // Slots de la house
                if (!this.method_7616(originalStack, 13, 49, true)) {
                    return class_1799.field_8037;
                }
            } else { // Inventaire joueur
                boolean inserted = false;
                if (originalStack.method_7909() instanceof BabyAxolotlItem) {
                    // Because of ||, slot 2 is tried only when the attempt on slot 0 returns
                    // false.
                    inserted = this.method_7616(originalStack, 0, 1, false) ||
                              this.method_7616(originalStack, 2, 3, false);
                } else if (originalStack.method_7909() instanceof AxolotlItem) {
                    // A mature axolotl can only go to slot 1.
                    inserted = this.method_7616(originalStack, 1, 2, false);
                } else if (originalStack.method_7909() == class_1802.field_8705) {
                    // Insérer dans le slot du seau d'eau
                    inserted = this.method_7616(originalStack, 9, 10, false);
                } else if (isFishItem(originalStack)) {
                    // Insérer dans le slot poisson
                    inserted = this.method_7616(originalStack, 8, 9, false);
                }
                
                // Items of any other type, and items that found no room, return an empty stack and
                // leave the source slot untouched.
                if (!inserted) {
                    return class_1799.field_8037;
                }
            }

            // An emptied originalStack clears the slot; a stack that moved only in part stays in
            // the slot with what remains.
            if (originalStack.method_7960()) {
                slot.method_53512(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }

        return newStack;
    }

    /**
     * This must list the same four items as FishSlot, so that shift-clicking and direct placement
     * into slot 8 agree.
     */
    private boolean isFishItem(class_1799 stack) {
        return stack.method_7909() == AxolotlItems.SALMON_PIECE ||
               stack.method_7909() == AxolotlItems.COD_PIECE ||
               stack.method_7909() == AxolotlItems.TROPICAL_FISH_PIECE ||
               stack.method_7909() == AxolotlItems.PUFFERFISH_PIECE;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }

    public AxolotlHouse getBlockEntity() {
        return blockEntity;
    }

    public float getBreedingProgress() {
        // Dividing by 100 turns the synced value back into a fraction: 45 gives 0.45.
        return breedingProgress / 100.0f; // Convertir l'int en fraction
    }

    private int getBreedingProgressInt() {
        if (blockEntity != null) {
            // The block entity's fraction is scaled to a percent and truncated, so 0.456 becomes
            // 45 and the client sees only whole-percent steps.
            return (int) (blockEntity.getBreedingProgress() * 100);
        }
        return 0;
    }

    private void setBreedingProgressInt(int progress) {
        breedingProgress = progress;
    }

    private int getWaterLevelInt() {
        if (blockEntity != null) {
            // The water level is passed through unscaled, and the screen compares it with 6000.
            return blockEntity.getWaterLevel();
        }
        return 0;
    }

    private void setWaterLevelInt(int level) {
        waterLevel = level;
    }

    public int getWaterLevel() {
        return waterLevel;
    }

    // Slot n'acceptant que les BabyAxolotlItem
    private static class BabyAxolotlSlot extends class_1735 {
        public BabyAxolotlSlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            // Only the item type is checked, so any stack of a BabyAxolotlItem is accepted
            // whatever data it carries.
            return stack.method_7909() instanceof BabyAxolotlItem;
        }
    }

    // Slot n'acceptant que les AxolotlItem
    private static class AxolotlSlot extends class_1735 {
        public AxolotlSlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            // Only the item type is checked; the screen later reads the genes from this stack.
            return stack.method_7909() instanceof AxolotlItem;
        }
    }

    // Slot de sortie (non-insertable)
    private static class OutputSlot extends class_1735 {
        public OutputSlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            return false; // Aucun item ne peut être inséré dans les slots de sortie
        }
    }

    // Slot bloqué (aucune insertion)
    private static class BlockedSlot extends class_1735 {
        public BlockedSlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            // Indices 10 to 12 reject every insertion, like the output slots; method_7680 is the
            // only override here.
            return false;
        }
    }

    // Slot pour le seau d'eau
    private static class WaterBucketSlot extends class_1735 {
        public WaterBucketSlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            // Compares the stack against one fixed item; the same item routes shift-clicks to slot
            // 9.
            return stack.method_7909() == class_1802.field_8705;
        }
    }

    // Slot pour morceaux de poisson
    private static class FishSlot extends class_1735 {
        public FishSlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            return stack.method_7909() == AxolotlItems.SALMON_PIECE ||
                   stack.method_7909() == AxolotlItems.COD_PIECE ||
                   stack.method_7909() == AxolotlItems.TROPICAL_FISH_PIECE ||
                   stack.method_7909() == AxolotlItems.PUFFERFISH_PIECE;
        }
    }
}
