/*
 * Builds one creative item group with Fabric's FabricItemGroup builder and stores it in
 * AXOLOTL_GROUP, passing it to method_10230 with an identifier in the v1axolostry namespace. All
 * of this runs once, in the class's static initializer. The empty init() exists only to set off
 * that initializer. The title is built from the string itemgroup.v1axolostry.axolotl_group. The
 * icon is a new stack of PINK_AXOLOTL, and the entries callback lists the mod's blocks, axolotls
 * and parts.
 */
package com.obmeren;

import com.obmeren.items.AxolotlItems;
import com.obmeren.items.BabyAxolotlItems;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class AxolotlItemGroup {
    
    /**
     * The icon supplier and the entries lambda only run when called later, so the item fields they
     * read need not be set yet when this field initializes; the rest of the builder chain runs
     * during class initialization.
     */
    public static final class_1761 AXOLOTL_GROUP = class_2378.method_10230(
        class_7923.field_44687,
        class_2960.method_60655("v1axolostry", "axolotl_group"),
        FabricItemGroup.builder()
            .method_47321(class_2561.method_43471("itemgroup.v1axolostry.axolotl_group"))
            .method_47320(() -> new class_1799(AxolotlItems.PINK_AXOLOTL))
            .method_47317((displayContext, entries) -> {
                // Blocks
                entries.method_45421(V1axolostry.AXOLOTL_HOUSE_ITEM);
                // Entries are added in the order written: the two block items from V1axolostry,
                // then six adult colors, the six matching babies, four paw and skin items, and
                // four fish pieces.
                entries.method_45421(V1axolostry.AXOLOTL_ANALYZER_ITEM);
                
                // Adult Axolotls
                entries.method_45421(AxolotlItems.PINK_AXOLOTL);
                entries.method_45421(AxolotlItems.YELLOW_AXOLOTL);
                entries.method_45421(AxolotlItems.BROWN_AXOLOTL);
                entries.method_45421(AxolotlItems.CYAN_AXOLOTL);
                entries.method_45421(AxolotlItems.LAVENDER_AXOLOTL);
                entries.method_45421(AxolotlItems.EMERALD_AXOLOTL);
                
                // Baby Axolotls
                entries.method_45421(BabyAxolotlItems.BABY_PINK_AXOLOTL);
                entries.method_45421(BabyAxolotlItems.BABY_YELLOW_AXOLOTL);
                entries.method_45421(BabyAxolotlItems.BABY_BROWN_AXOLOTL);
                entries.method_45421(BabyAxolotlItems.BABY_CYAN_AXOLOTL);
                entries.method_45421(BabyAxolotlItems.BABY_LAVENDER_AXOLOTL);
                entries.method_45421(BabyAxolotlItems.BABY_EMERALD_AXOLOTL);
                
                // Axolotl Parts
                entries.method_45421(AxolotlItems.AXOLOTL_PAW);
                entries.method_45421(AxolotlItems.COOKED_AXOLOTL_PAW);
                entries.method_45421(AxolotlItems.AXOLOTL_SKIN);
                entries.method_45421(AxolotlItems.SHIMMERING_AXOLOTL_SKIN);
                
                // Fish Parts
                entries.method_45421(AxolotlItems.SALMON_PIECE);
                entries.method_45421(AxolotlItems.COD_PIECE);
                entries.method_45421(AxolotlItems.TROPICAL_FISH_PIECE);
                entries.method_45421(AxolotlItems.PUFFERFISH_PIECE);
            })
            .method_47324()
    );
    
    /**
     * V1axolostry.onInitialize calls this only after AxolotlItems.init() and
     * BabyAxolotlItems.register() have run.
     */
    public static void init() {
        // Just triggers class loading
    }
}
