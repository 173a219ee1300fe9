/*
 * Describes one generation rule read by Gson: a source item id, a generated item id nested two
 * levels deep, an interval and a chance. Ids stay strings until a getter parses them.
 */
package com.obmeren.recipe;

import com.google.gson.annotations.SerializedName;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Represents a rule for what a source axolotl item can generate.
 */
public class GenerationRule {

    @SerializedName("source_axolotl")
    private SourceAxolotl sourceAxolotl;

    @SerializedName("generated_item")
    private GeneratedItem generatedItem;

    @SerializedName("interval")
    private int interval;

    @SerializedName("chance")
    private float chance;

    public class_2960 getSourceAxolotl() {
        // Returns null when the source object or its item string is absent; otherwise parses the
        // namespace:path string.
        return sourceAxolotl != null && sourceAxolotl.item != null ? class_2960.method_60654(sourceAxolotl.item) : null;
    }

    public class_1792 getGeneratedItem() {
        // In JSON the generated id sits at generated_item.item.item, so each level is checked for
        // null before parsing.
        if (generatedItem == null || generatedItem.item == null || generatedItem.item.item == null) {
            return null;
        }
        return class_7923.field_41178.method_10223(class_2960.method_60654(generatedItem.item.item));
    }

    public int getInterval() { return interval; }
    public float getChance() { return chance; }

    public boolean matches(class_1792 item) {
        class_2960 itemId = getSourceAxolotl();
        // A rule without a source id matches no item; otherwise the item's registry id must equal
        // it.
        return itemId != null && class_7923.field_41178.method_10221(item).equals(itemId);
    }

    // Helper classes for JSON structure
    public static class SourceAxolotl {
        @SerializedName("item")
        public String item;
    }

    /**
     * Reusing SourceAxolotl for the inner object is what produces the double item nesting.
     */
    public static class GeneratedItem {
        @SerializedName("item")
        public SourceAxolotl item;
    }
}
