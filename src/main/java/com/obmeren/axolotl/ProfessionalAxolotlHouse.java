/*
 * Configures a 17-slot axolotl house whose module checks scan only slots 10 to 12, so a module
 * anywhere else in the inventory has no effect. Each check stops at the first matching slot, so
 * extra copies of a module add nothing. The speed check turns a speed module into a 2.0 multiplier
 * and otherwise returns 1.0. The menu reuses the inherited inventory and property delegate.
 */
package com.obmeren.axolotl;

import com.obmeren.V1axolostry;
import com.obmeren.items.AxolotlItems;
import com.obmeren.screen.ProfessionalAxolotlHouseScreenHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

public class ProfessionalAxolotlHouse extends AbstractAxolotlHouse {

    public ProfessionalAxolotlHouse(class_2338 pos, class_2680 state) {
        super(V1axolostry.PROFESSIONAL_AXOLOTL_HOUSE_ENTITY, pos, state, 17);
    }
    
    @Override
    protected boolean hasLifeModule() {
        // Vérifie seulement les emplacements de module (10-12)
        for (int i = 10; i <= 12; i++) {
            if (inventory.method_5438(i).method_31574(AxolotlItems.LIFE_MODULE)) return true;
        }
        return false;
    }
    
    @Override
    protected double getSpeedBonus() {
        // Vérifie seulement les emplacements de module (10-12)
        for (int i = 10; i <= 12; i++) {
            // Two or three speed modules still give 2.0, because the loop returns at the first one
            // found.
            if (inventory.method_5438(i).method_31574(AxolotlItems.SPEED_MODULE)) return 2.0;
        }
        return 1.0;
    }
    
    @Override
    protected boolean hasLuckModule() {
        for (int i = 10; i <= 12; i++) {
            if (inventory.method_5438(i).method_31574(AxolotlItems.LUCK_MODULE)) return true;
        }
        return false;
    }
    
    @Override
    protected boolean hasGeneStabilizer() {
        for (int i = 10; i <= 12; i++) {
            if (inventory.method_5438(i).method_31574(AxolotlItems.GENE_STABILIZER)) return true;
        }
        return false;
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("block.v1axolostry.professional_axolotl_house");
    }
    
    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
        // The handler also receives this block entity itself, along with its inventory and
        // delegate.
        return new ProfessionalAxolotlHouseScreenHandler(syncId, inv, this.inventory, this, this.propertyDelegate);
    }
}
