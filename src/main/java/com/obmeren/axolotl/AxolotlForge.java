/*
 * Runs a timed crafting machine over a 19-slot list. Slots 0 and 1 turn one specific item each
 * into 1000 units of water or lava and swap it for another item, slots 2 to 17 hold ingredients,
 * and slot 18 receives the output. The static tick does nothing when world.field_9236 is true;
 * otherwise it calls tryToCraft, which either counts a 200-step timer down or asks
 * AxolotlForgeRecipeManager for a recipe matching the grid and both fluid levels. The four state
 * values are exposed to the screen handler through propertyDelegate and are saved and loaded with
 * the items. Every side-facing query reports no slots and refuses insertion and extraction.
 */
package com.obmeren.axolotl;

import com.obmeren.V1axolostry;
import com.obmeren.recipe.forge.AxolotlForgeRecipe;
import com.obmeren.recipe.forge.AxolotlForgeRecipeManager;
import com.obmeren.screen.AxolotlForgeScreenHandler;

import java.util.List;

import net.minecraft.class_1262;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AxolotlForge extends class_2586 implements class_3908, class_1278 {
    private static final Logger LOGGER = LoggerFactory.getLogger("AxolotlForge");
    /**
     * Slot layout: 0 water input, 1 lava input, 2 to 17 the ingredient grid, 18 output; the size
     * of 19 must agree with the hard-coded bounds in craftRecipe and method_5447.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(19, class_1799.field_8037);
    
    /**
     * Fluid amounts in units: method_5447 adds 1000 per accepted item and clamps the total at
     * 10000, while craftRecipe subtracts the recipe's costs.
     */
    private int waterLevel = 0;
    private int lavaLevel = 0;
    /**
     * Counts down by one per tryToCraft call while isCrafting is true.
     */
    private int craftingTimer = 0;
    private boolean isCrafting = false;
    /**
     * Not written by method_11007, so after a load it is null, which completeCraft treats as
     * accepting whichever recipe matches.
     */
    private AxolotlForgeRecipe currentRecipe;
    
    /**
     * Index order is 0 water, 1 lava, 2 timer, 3 crafting flag as 1 or 0; unknown indices read as
     * 0 and are ignored on write, and any value other than 1 written to index 3 clears the flag.
     */
    private final class_3913 propertyDelegate = new class_3913() {
        @Override
        public int method_17390(int index) {
            return switch (index) {
                case 0 -> waterLevel;
                case 1 -> lavaLevel;
                case 2 -> craftingTimer;
                case 3 -> isCrafting ? 1 : 0;
                default -> 0;
            };
        }

        @Override
        public void method_17391(int index, int value) {
            switch (index) {
                case 0 -> waterLevel = value;
                case 1 -> lavaLevel = value;
                case 2 -> craftingTimer = value;
                case 3 -> isCrafting = value == 1;
            }
        }

        @Override
        public int method_17389() {
            // Must equal the number of indices handled by the two switches above.
            return 4;
        }
    };

    public AxolotlForge(class_2338 pos, class_2680 state) {
        super(V1axolostry.AXOLOTL_FORGE_ENTITY, pos, state);
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, AxolotlForge forge) {
        if (world.field_9236) {
            return;
        }
        
        forge.tryToCraft();

        // Whenever method_8510 is a multiple of 20 (20 or 40, but not 41), the unchanged state
        // goes to method_8413 with flag 3, on top of the calls made after each state change.
        if (world.method_8510() % 20 == 0) {
            world.method_8413(pos, state, state, 3);
        }
    }
    
    private void tryToCraft() {
        // From a start of 200 the timer reaches 0 on the 200th call, which completes the craft; no
        // recipe search happens while a craft is running.
        if (isCrafting) {
            craftingTimer--;
            if (craftingTimer <= 0) {
                completeCraft();
            }
        } else {
            // Check if we have enough ingredients for any recipe
            AxolotlForgeRecipe matchingRecipe = findMatchingRecipe();

            if (matchingRecipe != null) {
                LOGGER.info("Found matching recipe: {}. Starting craft.", matchingRecipe.getOutput().method_7909().method_7848().getString());
                startCrafting(matchingRecipe);
            }
        }
    }

    private void startCrafting(AxolotlForgeRecipe recipe) {
        isCrafting = true;
        // Duration in tryToCraft calls; this is also the starting value that index 2 of
        // propertyDelegate reports.
        craftingTimer = 200;
        this.currentRecipe = recipe;
        this.method_5431();
        // field_11863 may be null, so method_8413 is only called when it is present.
        if (field_11863 != null) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }
    
    private void completeCraft() {
        // The grid is checked again, so ingredients taken out mid-craft make nothing; a craft
        // loaded from save has no current recipe and takes whichever one the grid matches.
        AxolotlForgeRecipe recipe = findMatchingRecipe();
        // The comparison is by reference, so the recipe found now must be the same object the
        // manager returned when crafting started.
        if (recipe != null && (currentRecipe == null || recipe == currentRecipe)) {
            craftRecipe(recipe);
        }
        // The state resets whether or not anything was crafted, so a failed completion just
        // returns to searching on the next call.
        currentRecipe = null; // Clear the recipe
        isCrafting = false;
        craftingTimer = 0;
    }
    
    private AxolotlForgeRecipe findMatchingRecipe() {
        return AxolotlForgeRecipeManager.getMatchingRecipe(inventory, waterLevel, lavaLevel);
    }

    private void craftRecipe(AxolotlForgeRecipe recipe) {
        List<class_1799> requiredInputs = recipe.getIngredients();

        // Create a copy of the inventory to work with
        class_2371<class_1799> tempInventory = class_2371.method_10213(inventory.size(), class_1799.field_8037);
        for (int i = 0; i < inventory.size(); i++) {
            // Each stack is copied with method_7972, so the decrements below change only the
            // copies until the copy-back.
            tempInventory.set(i, inventory.get(i).method_7972());
        }

        // Consume the required items
        for (class_1799 requiredStack : requiredInputs) {
            int remaining = requiredStack.method_7947();

            // A greedy scan in slot order that compares items only by method_7909. For example,
            // needing 5 of an item with 3 in slot 2 and 4 in slot 5 takes all 3 from slot 2, then
            // 2 from slot 5, leaving 2 there. If fewer are present, the loop simply ends; the
            // match check in completeCraft is what decides whether a craft happens.
            for (int i = 2; i <= 17 && remaining > 0; i++) { // Check slots 2-17
                class_1799 currentStack = tempInventory.get(i);

                if (currentStack.method_7909() == requiredStack.method_7909()) {
                    int toDecrement = Math.min(remaining, currentStack.method_7947());
                    currentStack.method_7934(toDecrement);
                    remaining -= toDecrement;
                }
            }
        }

        // Copy back the modified inventory
        for (int i = 2; i <= 17; i++) {
            inventory.set(i, tempInventory.get(i));
        }

        // Consume water and lava
        waterLevel -= recipe.getWaterCost();
        lavaLevel -= recipe.getLavaCost();

        // Place output in slot 18
        inventory.set(18, recipe.getOutput().method_7972());

        method_5431();
        if (field_11863 != null) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("block.v1axolostry.axolotl_forge");
    }

    @Override
    public @Nullable class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // Passes this object both as the inventory and as the following argument, plus the live
        // propertyDelegate, so the handler reads and writes these fields directly.
        return new AxolotlForgeScreenHandler(syncId, playerInventory, this, this, propertyDelegate);
    }
    
    public class_3913 getPropertyDelegate() {
        return propertyDelegate;
    }

    @Override
    public int method_5439() {
        return inventory.size();
    }

    @Override
    public boolean method_5442() {
        // True only when every one of the 19 stacks satisfies method_7960.
        return inventory.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return inventory.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // This method and method_5441 work on the list directly through class_1262 helpers, so
        // they bypass the fluid conversion done in method_5447.
        return class_1262.method_5430(inventory, slot, amount);
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(inventory, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        inventory.set(slot, stack);
        
        // For example, with waterLevel at 9500 a matching item gives min(10500, 10000) = 10000,
        // and the slot then holds a new field_8550 stack; any other item is stored unchanged.
        if (slot == 0) {
            if (stack.method_7909() == class_1802.field_8705) {
                waterLevel = Math.min(waterLevel + 1000, 10000);
                inventory.set(slot, new class_1799(class_1802.field_8550));
                if (field_11863 != null) {
                    field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
                }
            }
        } else if (slot == 1) {
            if (stack.method_7909() == class_1802.field_8187) {
                lavaLevel = Math.min(lavaLevel + 1000, 10000);
                inventory.set(slot, new class_1799(class_1802.field_8550));
                if (field_11863 != null) {
                    field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
                }
            }
        }
        
        // Reached for every slot, whether or not a conversion happened.
        method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // Usable only while the player's method_24515 position passes method_19771 against this
        // position with a value of 8.0.
        return this.field_11867.method_19771(player.method_24515(), 8.0);
    }

    @Override
    public void method_5448() {
        inventory.clear();
    }

    @Override
    public int[] method_5494(class_2350 side) {
        // No side exposes any slot, and the two methods below reject every insertion and
        // extraction.
        return new int[0];
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        return false;
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        return false;
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        class_1262.method_5426(nbt, inventory, registryLookup);
        // These keys must match the ones read in method_11014.
        nbt.method_10569("WaterLevel", waterLevel);
        nbt.method_10569("LavaLevel", lavaLevel);
        nbt.method_10569("CraftingTimer", craftingTimer);
        nbt.method_10556("IsCrafting", isCrafting);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        class_1262.method_5429(nbt, inventory, registryLookup);
        waterLevel = nbt.method_10550("WaterLevel");
        lavaLevel = nbt.method_10550("LavaLevel");
        // A save made mid-craft restores both the flag and the remaining timer, so the countdown
        // resumes from the saved value.
        craftingTimer = nbt.method_10550("CraftingTimer");
        isCrafting = nbt.method_10577("IsCrafting");
    }
    
    public int getWaterLevel() {
        return waterLevel;
    }
    
    public int getLavaLevel() {
        return lavaLevel;
    }

    @Override
    public class_2596<class_2602> method_38235() {
        // Builds the packet from this object through class_2622.method_38585, while method_16887
        // below supplies data from method_38244 using the same registry lookup.
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
            return method_38244(registryLookup);
    }
}
