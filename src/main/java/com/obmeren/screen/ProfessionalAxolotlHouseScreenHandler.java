/*
 * Menu for the professional axolotl house with a 17-slot inventory, 5 synced properties and 9000
 * capacity for each fluid. It adds the shared machine slots from the parent, then three module
 * slots, 10-12, then the player inventory. Quick move treats handler indices 0-12 as the machine
 * and 13-48 as the player. The parent's common slots must therefore fill exactly 0-9 before the
 * module slots are added.
 */
package com.obmeren.screen;

import com.obmeren.V1axolostry;
import com.obmeren.axolotl.ProfessionalAxolotlHouse;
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

public class ProfessionalAxolotlHouseScreenHandler extends AbstractAxolotlHouseScreenHandler {

    // Constructeur Client
    public ProfessionalAxolotlHouseScreenHandler(int syncId, class_1661 playerInventory) {
        // The client has no block entity, so null and empty placeholders stand in until server
        // sync fills them.
        this(syncId, playerInventory, new class_1277(17), null, new class_3919(5));
    }

    // Capacités spécifiques
    @Override public int getMaxWater() { return 9000; }
    /**
     * Each fluid cap is 9000, and these overrides are all this class changes about capacity.
     */
    @Override public int getMaxLava() { return 9000; }
    @Override public int getMaxHoney() { return 9000; }

    // Constructeur Serveur
    public ProfessionalAxolotlHouseScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory,
                                                ProfessionalAxolotlHouse blockEntity, class_3913 propertyDelegate) {
        // The parent stores the inventory and delegate, which later back this.inventory and the
        // slot checks.
        super(V1axolostry.PROFESSIONAL_AXOLOTL_HOUSE_SCREEN_HANDLER, syncId, inventory, propertyDelegate);

        // Slots machine communs
        addMachineSlots(inventory);

        // Slots de modules spécifiques au professionnel (un même module au plus une fois)
        // 10 : Module 1
        this.method_7621(new class_1735(inventory, 10, 148, 16) {
            // The slot accepts one of the four modules only if neither other module slot already
            // holds the same item. For example, a speed module in slot 11 blocks another speed
            // module here.
            @Override public boolean method_7680(class_1799 s) { 
                return (s.method_31574(AxolotlItems.SPEED_MODULE) || s.method_31574(AxolotlItems.GENE_STABILIZER) || s.method_31574(AxolotlItems.LUCK_MODULE) || s.method_31574(AxolotlItems.LIFE_MODULE))
                       && !field_7871.method_5438(11).method_31574(s.method_7909()) && !field_7871.method_5438(12).method_31574(s.method_7909());
            }
        });
        // 11 : Module 2
        this.method_7621(new class_1735(inventory, 11, 148, 34) {
            @Override public boolean method_7680(class_1799 s) { 
                return (s.method_31574(AxolotlItems.SPEED_MODULE) || s.method_31574(AxolotlItems.GENE_STABILIZER) || s.method_31574(AxolotlItems.LUCK_MODULE) || s.method_31574(AxolotlItems.LIFE_MODULE))
                       && !field_7871.method_5438(10).method_31574(s.method_7909()) && !field_7871.method_5438(12).method_31574(s.method_7909());
            }
        });
        // 12 : Module 3
        this.method_7621(new class_1735(inventory, 12, 148, 52) {
            @Override public boolean method_7680(class_1799 s) { 
                return (s.method_31574(AxolotlItems.SPEED_MODULE) || s.method_31574(AxolotlItems.GENE_STABILIZER) || s.method_31574(AxolotlItems.LUCK_MODULE) || s.method_31574(AxolotlItems.LIFE_MODULE))
                       && !field_7871.method_5438(10).method_31574(s.method_7909()) && !field_7871.method_5438(11).method_31574(s.method_7909());
            }
        });

        // The player slots are added after the module slots so that their handler indices begin at
        // 13.
        addPlayerInventory(playerInventory);
    }

    /**
     * Shift-click routing. Machine slots 0-12 empty into player slots 13-48, from the end first.
     * Player stacks go by type: axolotl items to 0-1, modules to 10-12, three specific items to 9,
     * and everything else to 8. A failed merge returns empty.
     */
    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(slotIndex);
        if (slot != null && slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            newStack = originalStack.method_7972();

            if (slotIndex <= 12) { // Machine -> Joueur
                if (!this.method_7616(originalStack, 13, 49, true)) return class_1799.field_8037;
            } else { // Joueur -> Machine
                if (originalStack.method_7909() instanceof AxolotlItem) {
                    if (!this.method_7616(originalStack, 0, 2, false)) return class_1799.field_8037;
                } else if (originalStack.method_31574(AxolotlItems.SPEED_MODULE) || 
                          originalStack.method_31574(AxolotlItems.GENE_STABILIZER) || 
                          originalStack.method_31574(AxolotlItems.LUCK_MODULE) || 
                          originalStack.method_31574(AxolotlItems.LIFE_MODULE)) {
                    if (!this.method_7616(originalStack, 10, 13, false)) return class_1799.field_8037;
                } else if (originalStack.method_31574(class_1802.field_8705) || 
                          originalStack.method_31574(class_1802.field_8187) || 
                          originalStack.method_31574(class_1802.field_20417)) {
                    if (!this.method_7616(originalStack, 9, 10, false)) return class_1799.field_8037;
                } else {
                    // This is the catch-all branch, so every unmatched item tries slot 8, subject
                    // to what that slot accepts.
                    if (!this.method_7616(originalStack, 8, 9, false)) return class_1799.field_8037;
                }
            }
            // A drained slot is set to the empty stack. Otherwise it is only marked changed so the
            // new count syncs.
            if (originalStack.method_7960()) slot.method_53512(class_1799.field_8037);
            else slot.method_7668();
        }
        return newStack;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // The check uses the inventory held by the parent handler.
        return this.inventory.method_5443(player);
    }
}
