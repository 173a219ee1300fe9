/*
 * Read-only view of a house's fluid levels, embryo life, breeding progress, slots and per-fluid
 * capacities, used by the screen.
 */
package com.obmeren.screen;

import net.minecraft.class_1735;

public interface AxolotlHouseDataAccessor {
    int getWaterLevel();
    int getLavaLevel();
    int getHoneyLevel();
    int getLifePercentage();
    float getBreedingProgress();
    class_1735 getSlot(int slotIndex);

    int getMaxWater();
    int getMaxLava();
    int getMaxHoney();
}
