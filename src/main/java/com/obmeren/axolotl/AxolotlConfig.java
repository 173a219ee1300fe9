/*
 * Holds fixed minimum and maximum bounds for axolotl genetics: lifespan, generation speed,
 * fertility and offspring count.
 */
package com.obmeren.axolotl;

public class AxolotlConfig {
    // Genetics Ranges
    public static final int MIN_LIFESPAN = 100;
    public static final int MAX_LIFESPAN = 200;

    public static final int MIN_GEN_SPEED = 150;
    public static final int MAX_GEN_SPEED = 250;

    public static final float MIN_FERTILITY = 0.5f;
    public static final float MAX_FERTILITY = 2.0f;

    public static final int MIN_OFFSPRING = 1;
    public static final int MAX_OFFSPRING = 5;
}
