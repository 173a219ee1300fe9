/*
 * Container logic shared by axolotl houses: it reads five synced integers from a property
 * delegate, lays out machine slots 0..9 and the player inventory, and decides which axolotls may
 * be placed together as parents. Subclasses call addMachineSlots before their own slots and
 * addPlayerInventory last, because slot indices follow insertion order and the shift-click code
 * relies on that numbering. Both parent slots ask isOtherSlotCompatible about the opposite parent
 * slot, so the pairing rules live in one place.
 */
package com.obmeren.screen;

import com.obmeren.axolotl.AxolotlOffspring;
import com.obmeren.items.AxolotlItem;
import com.obmeren.items.AxolotlItems;

import java.util.UUID;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3913;
import net.minecraft.class_3917;

public abstract class AbstractAxolotlHouseScreenHandler
        extends class_1703 implements AxolotlHouseDataAccessor {

    protected final class_1263  inventory;
    protected final class_3913  propertyDelegate;

    protected AbstractAxolotlHouseScreenHandler(
            class_3917<?> type, int syncId,
            class_1263 inventory, class_3913 propertyDelegate) {
        super(type, syncId);
        this.inventory        = inventory;
        this.propertyDelegate = propertyDelegate;
        // Registers the delegate's values with the handler so they are tracked for the client
        // screen.
        method_17360(propertyDelegate);
    }

    /*  Accès données */

    @Override public int   getWaterLevel()         { return propertyDelegate.method_17390(0); }
    @Override public int   getLavaLevel()          { return propertyDelegate.method_17390(1); }
    @Override public int   getHoneyLevel()         { return propertyDelegate.method_17390(2); }
    @Override public int   getLifePercentage()     { return propertyDelegate.method_17390(3); }
    /**
     * Index 4 holds a percentage, so a stored 75 becomes 0.75; indices 0 to 3 (water, lava, honey,
     * life) are returned as stored.
     */
    @Override public float getBreedingProgress()   { return propertyDelegate.method_17390(4) / 100.0f; }

    /**
     * Exposes slot lookup through the accessor so the screen can inspect the parent and embryo
     * slots.
     */
    @Override public class_1735 getSlot(int slotIndex) { return method_7611(slotIndex); }

    @Override
    public boolean method_7597(class_1657 player) {
        return inventory.method_5443(player);
    }

    /*  Logique isOtherSlotCompatible */

    protected boolean isOtherSlotCompatible(int otherSlotIndex, class_1799 stackToInsert) {
        // Non-axolotl stacks are refused; missing genes on either side, or an empty or non-axolotl
        // other slot, accept. Otherwise sterility on either side refuses, two unpartnered axolotls
        // need opposite sexes, and in every other case each must name the other as partner, so one
        // partnered with one unpartnered fails.
        class_1799 otherStack = inventory.method_5438(otherSlotIndex);

        if (stackToInsert.method_7909() instanceof AxolotlItem insertItem) {
            AxolotlOffspring genesInsert = insertItem.getGenes(stackToInsert);
            if (genesInsert == null) return true;

            if (otherStack.method_7909() instanceof AxolotlItem otherItem) {
                AxolotlOffspring genesOther = otherItem.getGenes(otherStack);
                if (genesOther == null) return true;

                // 1. Check stérilité
                if (genesOther.isSterile() || genesInsert.isSterile()) return false;

                // 2. Sans partenaire : sexes différents requis ; sinon partenaires mutuels
                UUID myPartner    = genesInsert.getPartnerId();
                UUID otherId      = genesOther.getAxolotlId();
                UUID otherPartner = genesOther.getPartnerId();
                UUID myId         = genesInsert.getAxolotlId();

                if (myPartner == null && otherPartner == null) {
                    return genesInsert.isMale() != genesOther.isMale();
                }

                return otherId.equals(myPartner) && myId.equals(otherPartner);
            }
            return true;
        }
        return false;
    }

    /* Slots machine partagés */

    protected void addMachineSlots(class_1263 inventory) {
        // Parent A — slot 0
        this.method_7621(new class_1735(inventory, 0, 25, 16) {
            // A parent slot holds one item and accepts only while embryo slot 2 is empty and the
            // pair rule passes against slot 1.
            @Override public boolean method_7680(class_1799 stack) {
                return stack.method_7909() instanceof AxolotlItem
                    && isOtherSlotCompatible(1, stack)
                    && field_7871.method_5438(2).method_7960();
            }
            @Override public int method_7675() { return 1; }
        });

        // Parent B — slot 1
        this.method_7621(new class_1735(inventory, 1, 25, 52) {
            @Override public boolean method_7680(class_1799 stack) {
                return stack.method_7909() instanceof AxolotlItem
                    && isOtherSlotCompatible(0, stack)
                    && field_7871.method_5438(2).method_7960();
            }
            @Override public int method_7675() { return 1; }
        });

        // Sortie embryon — slot 2
        this.method_7621(new class_1735(inventory, 2, 25, 34) {
            // Embryo output: the player can neither place nor take items through this slot.
            @Override public boolean method_7680(class_1799 stack) { return false; }
            @Override public boolean method_7674(class_1657 p)     { return false; }
        });

        // Grille de sortie (slots 3..7) — 5 slots
        for (int i = 0; i < 5; i++) {
            // Five output slots in an X pattern at (105,16), (123,16), (114,34), (105,52) and
            // (123,52), backed by inventory indices 3..7, all refusing insertion.
            int x = (i < 2) ? 105 + i * 18 : (i == 2) ? 114 : 105 + (i - 3) * 18;
            int y = (i < 2) ? 16 : (i == 2) ? 34 : 52;

            this.method_7621(new class_1735(inventory, 3 + i, x, y) {
                @Override
                public boolean method_7680(class_1799 stack) { return false; }
            });
        }

        // Kibble slot (slot 8)
        this.method_7621(new class_1735(inventory, 8, 66, 16) {
            // Accepts only the four fish piece items.
            @Override public boolean method_7680(class_1799 stack) {
                return stack.method_31574(AxolotlItems.SALMON_PIECE)
                    || stack.method_31574(AxolotlItems.COD_PIECE)
                    || stack.method_31574(AxolotlItems.TROPICAL_FISH_PIECE)
                    || stack.method_31574(AxolotlItems.PUFFERFISH_PIECE);
            }
        });

        // Fluid slot (slot 9)
        this.method_7621(new class_1735(inventory, 9, 66, 52) {
            // Each of the three fluid items is accepted only when the subclass reports a capacity
            // above zero for its fluid.
            @Override public boolean method_7680(class_1799 stack) {
                if (stack.method_31574(class_1802.field_8705))  return getMaxWater() > 0;
                if (stack.method_31574(class_1802.field_8187))  return getMaxLava() > 0;
                if (stack.method_31574(class_1802.field_20417)) return getMaxHoney() > 0;
                return false;
            }
        });
    }

    /* Inventaire joueur */

    protected void addPlayerInventory(class_1661 playerInventory) {
        // 27 main inventory slots (player indices 9..35) in three rows from y 84, then the hotbar
        // (0..8) at y 142, all appended after the machine slots.
        for (int i = 0; i < 3; ++i)
            for (int j = 0; j < 9; ++j)
                this.method_7621(new class_1735(playerInventory, j + i * 9 + 9,
                        7 + j * 18, 84 + i * 18));
        for (int i = 0; i < 9; ++i)
            this.method_7621(new class_1735(playerInventory, i, 7 + i * 18, 142));
    }
}
