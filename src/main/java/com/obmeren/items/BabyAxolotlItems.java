/*
 * Six species-bound baby items are kept in static fields and looked up by species id through
 * BABY_AXOLOTLS. register() gives each one a fixed v1axolostry id in the item registry.
 */
package com.obmeren.items;

import com.obmeren.axolotl.AxolotlRegistry;

import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * These items are created when the class loads but registered only in register(). Each is built
 * with its species.
 */
public class BabyAxolotlItems {
    // Baby axolotl items for each species
    public static final class_1792 BABY_PINK_AXOLOTL = new BabyAxolotlItem(new class_1792.class_1793(), AxolotlRegistry.PINK);
    public static final class_1792 BABY_YELLOW_AXOLOTL = new BabyAxolotlItem(new class_1792.class_1793(), AxolotlRegistry.YELLOW);
    public static final class_1792 BABY_BROWN_AXOLOTL = new BabyAxolotlItem(new class_1792.class_1793(), AxolotlRegistry.BROWN);
    public static final class_1792 BABY_CYAN_AXOLOTL = new BabyAxolotlItem(new class_1792.class_1793(), AxolotlRegistry.CYAN);
    public static final class_1792 BABY_LAVENDER_AXOLOTL = new BabyAxolotlItem(new class_1792.class_1793(), AxolotlRegistry.LAVENDER);
    /**
     * Map.of below throws on a repeated key, so two species with the same id make class
     * initialization fail; the resulting map is also unmodifiable.
     */
    public static final class_1792 BABY_EMERALD_AXOLOTL = new BabyAxolotlItem(new class_1792.class_1793(), AxolotlRegistry.EMERALD);

    /**
     * The baby axolotl item of each species, by species id.
     */
    public static final Map<class_2960, class_1792> BABY_AXOLOTLS = Map.of(
        AxolotlRegistry.PINK.getId(), BABY_PINK_AXOLOTL,
        AxolotlRegistry.YELLOW.getId(), BABY_YELLOW_AXOLOTL,
        AxolotlRegistry.BROWN.getId(), BABY_BROWN_AXOLOTL,
        AxolotlRegistry.CYAN.getId(), BABY_CYAN_AXOLOTL,
        AxolotlRegistry.LAVENDER.getId(), BABY_LAVENDER_AXOLOTL,
        AxolotlRegistry.EMERALD.getId(), BABY_EMERALD_AXOLOTL
    );

    /**
     * BABY_AXOLOTLS already holds the items before this runs, so a lookup through the map can
     * return an item that is not yet registered. Each id is written out by hand, so a new species
     * needs a field, a map entry and a register call here.
     */
    public static void register() {
        // Register baby axolotl items
        class_2378.method_10230(class_7923.field_41178,
                class_2960.method_60655("v1axolostry", "baby_pink_axolotl"),
                BABY_PINK_AXOLOTL);
        // Ids follow the pattern baby_<colour>_axolotl; they are not built from the species id, so
        // they need not match its path.
        class_2378.method_10230(class_7923.field_41178,
                class_2960.method_60655("v1axolostry", "baby_yellow_axolotl"),
                BABY_YELLOW_AXOLOTL);
        class_2378.method_10230(class_7923.field_41178,
                class_2960.method_60655("v1axolostry", "baby_brown_axolotl"),
                BABY_BROWN_AXOLOTL);
        class_2378.method_10230(class_7923.field_41178,
                class_2960.method_60655("v1axolostry", "baby_cyan_axolotl"),
                BABY_CYAN_AXOLOTL);
        class_2378.method_10230(class_7923.field_41178,
                class_2960.method_60655("v1axolostry", "baby_lavender_axolotl"),
                BABY_LAVENDER_AXOLOTL);
        class_2378.method_10230(class_7923.field_41178,
                class_2960.method_60655("v1axolostry", "baby_emerald_axolotl"),
                BABY_EMERALD_AXOLOTL);
    }
}
