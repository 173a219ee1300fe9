package com.obmeren.axolotl;

import java.util.Map;

import net.minecraft.class_2960;

/**
 * One axolotl species as AxolotlRegistry registers it. Every species lives in water; drops map an
 * item key to its percent chance per production cycle.
 */
public class AxolotlSpecies {
    private final class_2960 id;
    private final String displayName;
    private final int color;

    public AxolotlSpecies(class_2960 id, String displayName, int color) {
        this.id = id;
        this.displayName = displayName;
        this.color = color;
    }

    public class_2960 getId() { return id; }
    public String getHabitat() { return "water"; }
    public Map<String, Integer> getDrops() { return Map.of("axolotl_paw", 40); }

    // Fixed base values inside the AxolotlConfig ranges.
    public int getBaseSpeed() { return 150; }
    public float getBaseFertility() { return 1.0f; }
}
