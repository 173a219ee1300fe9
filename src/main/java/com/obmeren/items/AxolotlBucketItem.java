/*
 * Plain item subclass that passes its settings straight to the base item.
 */
package com.obmeren.items;

import net.minecraft.class_1792;

public class AxolotlBucketItem extends class_1792 {
    public AxolotlBucketItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
