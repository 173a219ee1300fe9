/*
 * Keeps a static lookup of axolotl species keyed by identifier, filled when the class loads. Each
 * constant below registers itself through register, and callers resolve saved identifiers with
 * getSpecies.
 */
package com.obmeren.axolotl;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.class_2960;

/**
 * Registry for all axolotl species
 */
public class AxolotlRegistry {
    
    /**
     * Filled only by register during static initialization; getAllSpecies hands out this same map.
     */
    private static final Map<class_2960, AxolotlSpecies> SPECIES = new HashMap<>();
    
    // Register all base species
    public static final AxolotlSpecies PINK = register("pink", "Pink", 0xFFB6C1);
    public static final AxolotlSpecies YELLOW = register("yellow", "Yellow", 0xFFFF00);
    public static final AxolotlSpecies BROWN = register("brown", "Brown", 0x8B4513);
    public static final AxolotlSpecies CYAN = register("cyan", "Cyan", 0x00FFFF);
    public static final AxolotlSpecies LAVENDER = register("lavender", "Lavender", 0xE6E6FA);
    public static final AxolotlSpecies EMERALD = register("emerald", "Emerald", 0x50C878);
    
    private static AxolotlSpecies register(String name, String displayName, int color) {
        // Ids share one namespace, so "pink" becomes v1axolostry:pink; reusing a name would
        // replace the earlier entry.
        class_2960 id = class_2960.method_60655("v1axolostry", name);
        AxolotlSpecies species = new AxolotlSpecies(id, displayName, color);
        SPECIES.put(id, species);
        return species;
    }
    
    public static AxolotlSpecies getSpecies(class_2960 id) {
        // Returns null for an identifier that was never registered.
        return SPECIES.get(id);
    }
    
    /**
     * The species of an egg laid by an embryo of these two parents: one of them, picked at random.
     */
    public static AxolotlSpecies getBreedingResult(AxolotlSpecies s1, AxolotlSpecies s2) {
        // Even odds: true picks the first parent, false the second.
        return new Random().nextBoolean() ? s1 : s2;
    }

    public static Map<class_2960, AxolotlSpecies> getAllSpecies() {
        return SPECIES;
    }
}
