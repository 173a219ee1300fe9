package com.obmeren.axolotl;

import com.obmeren.V1axolostry;
import com.obmeren.screen.AxolotlAnalyzerScreenHandler;

import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3908;

/**
 * Block entity that holds a single-slot inventory and opens the analyzer menu; the inventory is
 * shared directly with the screen handler.
 */
public class AxolotlAnalyzer extends class_2586 implements class_3908 {
    private final class_1277 inventory = new class_1277(1);

    public AxolotlAnalyzer(class_2338 pos, class_2680 state) {
        super(V1axolostry.AXOLOTL_ANALYZER_ENTITY, pos, state);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("block.v1axolostry.axolotl_analyzer");
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // The handler receives this entity's own inventory, so items placed in the menu live here.
        return new AxolotlAnalyzerScreenHandler(syncId, playerInventory, inventory, this);
    }

    public class_1277 getInventory() {
        return inventory;
    }
}
