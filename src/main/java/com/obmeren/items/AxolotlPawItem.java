/*
 * Plain item subclass that only passes its settings to the base item.
 */
package com.obmeren.items;

import net.minecraft.class_1792;

public class AxolotlPawItem extends class_1792 {
    public AxolotlPawItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
