/*
 * Keeps one stack in a one-slot inventory that createMenu passes, as the same object, to the
 * screen handler, so edits made through the menu land directly in this object's storage. The save
 * and load overrides move slot 0 through a temporary list sized to the inventory, and the
 * inventory's method_5431 override relays each such call to this object's own method_5431.
 */
package com.obmeren.axolotl;

import com.obmeren.V1axolostry;
import com.obmeren.screen.AxolotlAnalyzerScreenHandler;

import net.minecraft.class_1262;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_7225;

/**
 * Block entity that holds a single-slot inventory and opens the analyzer menu; the inventory is
 * shared directly with the screen handler, and saved with the block.
 */
public class AxolotlAnalyzer extends class_2586 implements class_3908 {
    private final class_1277 inventory = new class_1277(1) {
        @Override
        public void method_5431() {
            super.method_5431();
            // Relays the inventory's method_5431 to the enclosing object, so a change made through
            // the menu also reaches this object's method_5431.
            AxolotlAnalyzer.this.method_5431();
        }
    };

    public AxolotlAnalyzer(class_2338 pos, class_2680 state) {
        super(V1axolostry.AXOLOTL_ANALYZER_ENTITY, pos, state);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("block.v1axolostry.axolotl_analyzer");
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new AxolotlAnalyzerScreenHandler(syncId, playerInventory, inventory, this);
    }

    public class_1277 getInventory() {
        return inventory;
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        // The list is sized by method_5439 (one slot) and pre-filled with field_8037, so entries
        // never hold null.
        class_2371<class_1799> items = class_2371.method_10213(inventory.method_5439(), class_1799.field_8037);
        items.set(0, inventory.method_5438(0));
        class_1262.method_5426(nbt, items, registryLookup);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        class_2371<class_1799> items = class_2371.method_10213(inventory.method_5439(), class_1799.field_8037);
        // Any slot absent from the saved data keeps field_8037, and that value is what method_5447
        // then places into slot 0.
        class_1262.method_5429(nbt, items, registryLookup);
        inventory.method_5447(0, items.get(0));
    }
}
