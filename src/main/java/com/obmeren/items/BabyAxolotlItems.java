package com.obmeren.items;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * These items are created when the class loads but registered only in register(). Each is built
 * with a null species.
 */
public class BabyAxolotlItems {
    // Baby axolotl items for each species
    public static final class_1792 BABY_PINK_AXOLOTL = new BabyAxolotlItem(new class_1792.class_1793(), null);
    public static final class_1792 BABY_YELLOW_AXOLOTL = new BabyAxolotlItem(new class_1792.class_1793(), null);
    public static final class_1792 BABY_BROWN_AXOLOTL = new BabyAxolotlItem(new class_1792.class_1793(), null);
    public static final class_1792 BABY_CYAN_AXOLOTL = new BabyAxolotlItem(new class_1792.class_1793(), null);
    public static final class_1792 BABY_LAVENDER_AXOLOTL = new BabyAxolotlItem(new class_1792.class_1793(), null);
    public static final class_1792 BABY_EMERALD_AXOLOTL = new BabyAxolotlItem(new class_1792.class_1793(), null);

    /**
     * Must run exactly once, while the item registry still accepts entries. A second call would
     * try to register the same ids again.
     */
    public static void register() {
        // Register baby axolotl items
        class_2378.method_10230(class_7923.field_41178,
                class_2960.method_60655("v1axolostry", "baby_pink_axolotl"),
                BABY_PINK_AXOLOTL);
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
