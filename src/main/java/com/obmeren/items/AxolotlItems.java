/*
 * Registers the mod's items in the game's item registry through static initializers. The first use
 * of the class, for example a call to init(), performs every registration here once, from top to
 * bottom. There are six species-bound AxolotlItems collected by species id in AXOLOTLS, and one
 * AxolotlSpawnItem per species registered in a loop into SPAWNS. The rest are an embryo, plain
 * module and skin items, the paw items and four fish-piece foods. Each field holds the value
 * returned by the register call, which is the item that was registered.
 */
package com.obmeren.items;

import com.obmeren.axolotl.AxolotlRegistry;
import com.obmeren.axolotl.AxolotlSpecies;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_7923;

/**
 * Static fields run in source order, so the six adult items register first and AXOLOTLS is then
 * built from them. Map.of makes that map unmodifiable and throws on a repeated key, so two species
 * sharing an id would make class initialization fail at that point.
 */
public class AxolotlItems {
    // Axolotl items for each species
    public static final class_1792 PINK_AXOLOTL = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655("v1axolostry", "pink_axolotl"),
        new AxolotlItem(new class_1792.class_1793(), AxolotlRegistry.PINK)
    );

    /**
     * Each adult item is built with its species, which AxolotlItem uses both for default genes and
     * for filling an empty house.
     */
    public static final class_1792 YELLOW_AXOLOTL = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655("v1axolostry", "yellow_axolotl"),
        new AxolotlItem(new class_1792.class_1793(), AxolotlRegistry.YELLOW)
    );

    public static final class_1792 BROWN_AXOLOTL = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655("v1axolostry", "brown_axolotl"),
        new AxolotlItem(new class_1792.class_1793(), AxolotlRegistry.BROWN)
    );

    public static final class_1792 CYAN_AXOLOTL = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655("v1axolostry", "cyan_axolotl"),
        new AxolotlItem(new class_1792.class_1793(), AxolotlRegistry.CYAN)
    );

    public static final class_1792 LAVENDER_AXOLOTL = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655("v1axolostry", "lavender_axolotl"),
        new AxolotlItem(new class_1792.class_1793(), AxolotlRegistry.LAVENDER)
    );

    public static final class_1792 EMERALD_AXOLOTL = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655("v1axolostry", "emerald_axolotl"),
        new AxolotlItem(new class_1792.class_1793(), AxolotlRegistry.EMERALD)
    );

    /**
     * The adult axolotl item of each species, by species id.
     */
    public static final Map<class_2960, class_1792> AXOLOTLS = Map.of(
        AxolotlRegistry.PINK.getId(), PINK_AXOLOTL,
        AxolotlRegistry.YELLOW.getId(), YELLOW_AXOLOTL,
        AxolotlRegistry.BROWN.getId(), BROWN_AXOLOTL,
        AxolotlRegistry.CYAN.getId(), CYAN_AXOLOTL,
        AxolotlRegistry.LAVENDER.getId(), LAVENDER_AXOLOTL,
        AxolotlRegistry.EMERALD.getId(), EMERALD_AXOLOTL
    );

    /**
     * The spawn item of each species, registered as <species>_spawn and keyed by species id.
     */
    public static final Map<class_2960, class_1792> SPAWNS = new LinkedHashMap<>();

    static {
        // This block must stay below the SPAWNS declaration, since a static block may only use
        // fields declared above it. The list order fixes SPAWNS' iteration order: pink, yellow,
        // brown, cyan, lavender, emerald.
        for (AxolotlSpecies species : List.of(AxolotlRegistry.PINK, AxolotlRegistry.YELLOW, AxolotlRegistry.BROWN,
                AxolotlRegistry.CYAN, AxolotlRegistry.LAVENDER, AxolotlRegistry.EMERALD)) {
            // The spawn id is the species id's path plus _spawn in this mod's namespace, so a
            // species with path x registers as v1axolostry:x_spawn. The species id's own namespace
            // is dropped.
            SPAWNS.put(species.getId(), class_2378.method_10230(
                class_7923.field_41178,
                class_2960.method_60655("v1axolostry", species.getId().method_12832() + "_spawn"),
                new AxolotlSpawnItem(new class_1792.class_1793(), species)
            ));
        }
    }

    // Embryo laid by two parents in the advanced and professional houses
    public static final class_1792 AXOLOTL_EMBRYO = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655("v1axolostry", "axolotl_embryo"),
        new AxolotlEmbryoItem(new class_1792.class_1793())
    );

    // House modules: plain items that the houses look for in their module slots
    public static final class_1792 SPEED_MODULE = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655("v1axolostry", "speed_module"),
        new class_1792(new class_1792.class_1793())
    );

    public static final class_1792 LUCK_MODULE = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655("v1axolostry", "luck_module"),
        new class_1792(new class_1792.class_1793())
    );

    public static final class_1792 LIFE_MODULE = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655("v1axolostry", "life_module"),
        new class_1792(new class_1792.class_1793())
    );

    /**
     * The gene stabilizer is also a plain item with default settings.
     */
    public static final class_1792 GENE_STABILIZER = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655("v1axolostry", "gene_stabilizer"),
        new class_1792(new class_1792.class_1793())
    );

    // Axolotl paw item
    public static final class_1792 AXOLOTL_PAW = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655("v1axolostry", "axolotl_paw"),
        new AxolotlPawItem(new class_1792.class_1793())
    );
    
    // Cooked axolotl paw item
    public static final class_1792 COOKED_AXOLOTL_PAW = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655("v1axolostry", "cooked_axolotl_paw"),
        new CookedAxolotlPawItem(new class_1792.class_1793())
    );

    // Axolotl skin items
    public static final class_1792 AXOLOTL_SKIN = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655("v1axolostry", "axolotl_skin"),
        new class_1792(new class_1792.class_1793())
    );

    /**
     * Shimmering skin is a plain item with default settings, like AXOLOTL_SKIN.
     */
    public static final class_1792 SHIMMERING_AXOLOTL_SKIN = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655("v1axolostry", "shimmering_axolotl_skin"),
        new class_1792(new class_1792.class_1793())
    );
    
    // Food pieces for axolotl feeding system
    public static final class_1792 SALMON_PIECE = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655("v1axolostry", "salmon_piece"),
        new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(1).method_19237(0.1f).method_19242()))
    );
    
    /**
     * Each fish piece has the same food component as SALMON_PIECE, with nutrition 1 and saturation
     * modifier 0.1, built anew for every item.
     */
    public static final class_1792 COD_PIECE = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655("v1axolostry", "cod_piece"),
        new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(1).method_19237(0.1f).method_19242()))
    );
    
    public static final class_1792 TROPICAL_FISH_PIECE = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655("v1axolostry", "tropical_fish_piece"),
        new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(1).method_19237(0.1f).method_19242()))
    );
    
    public static final class_1792 PUFFERFISH_PIECE = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655("v1axolostry", "pufferfish_piece"),
        new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(1).method_19237(0.1f).method_19242()))
    );

    /**
     * The body is empty, and the call's only effect is forcing class initialization, which runs
     * every registration above. Class initialization happens once, so later calls add nothing.
     */
    public static void init() {
        // Items are registered via the field initializers above
    }
}
