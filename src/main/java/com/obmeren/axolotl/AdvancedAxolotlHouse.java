/*
 * Configures the advanced house with 15 slots and reads its module from slot 10. Since one item
 * sits there, at most one of the life, speed, luck or stabilizer hooks is active at a time. The
 * screen handler receives the shared inventory and propertyDelegate.
 */
package com.obmeren.axolotl;

import com.obmeren.V1axolostry;
import com.obmeren.items.AxolotlItems;
import com.obmeren.screen.AdvancedAxolotlHouseScreenHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

public class AdvancedAxolotlHouse extends AbstractAxolotlHouse {
    public AdvancedAxolotlHouse(class_2338 pos, class_2680 state) {
        super(V1axolostry.ADVANCED_AXOLOTL_HOUSE_ENTITY, pos, state, 15);
    }

    /**
     * The life module lets each life decrement be skipped with a 50% chance.
     */
    @Override protected boolean hasLifeModule() { return inventory.method_5438(10).method_31574(AxolotlItems.LIFE_MODULE); }
    /**
     * The speed module doubles both resource timer and egg progress gains.
     */
    @Override protected double getSpeedBonus() { return inventory.method_5438(10).method_31574(AxolotlItems.SPEED_MODULE) ? 2.0 : 1.0; }

    // Hooks Modules
    @Override protected boolean hasLuckModule() { return inventory.method_5438(10).method_31574(AxolotlItems.LUCK_MODULE); }
    @Override protected boolean hasGeneStabilizer() { return inventory.method_5438(10).method_31574(AxolotlItems.GENE_STABILIZER); }

    @Override public class_2561 method_5476() { return class_2561.method_43471("block.v1axolostry.advanced_axolotl_house"); }
    @Nullable @Override public class_1703 createMenu(int syncId, class_1661 inv, class_1657 p) { return new AdvancedAxolotlHouseScreenHandler(syncId, inv, inventory, this, propertyDelegate); }
}
