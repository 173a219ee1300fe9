/*
 * Keeps a static list of forge recipes, filled once by the static block when the class loads. Each
 * recipe pairs an output class_1792 with an ordered list of per-slot requirements, each either a
 * class_1792 item or a class_6862 tag. All five registered recipes have eleven requirements.
 * Callers check a candidate one slot at a time through ForgeRecipe.matches.
 */
package com.obmeren.recipe;

import com.obmeren.V1axolostry;
import com.obmeren.items.AxolotlItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3489;
import net.minecraft.class_6862;

public class ForgeRecipeRegistry {

    /**
     * This list is public and mutable, and entries keep registration order.
     */
    public static final List<ForgeRecipe> RECIPES = new ArrayList<>();

    public record ForgeRecipe(class_1792 output, List<Object> inputs) {

        @SuppressWarnings("unchecked")
        public boolean matches(int slot, class_1799 stack) {
            // slot indexes the list directly, so a slot at or past the requirement count throws
            // IndexOutOfBoundsException instead of returning false. For the recipes below, the
            // valid slots are 0 to 10.
            Object req = inputs.get(slot);
            if (req instanceof class_1792 item) {
                return stack.method_31574(item);
            }
            if (req instanceof class_6862<?> tag) {
                return stack.method_31573((class_6862<class_1792>) tag);
            }
            // A requirement that is neither an item nor a tag never matches.
            return false;
        }
    }

    private static void register(class_1792 output, Object... inputs) {
        // List.of makes each input list immutable and rejects null elements with a
        // NullPointerException. A null item field would therefore make the static initializer
        // fail.
        RECIPES.add(new ForgeRecipe(output, List.of(inputs)));
    }

    static {
        register(V1axolostry.MAGNIFYING_GLASS,
            class_1802.field_8280, class_1802.field_8280, class_1802.field_8620,
            class_1802.field_8330, class_1802.field_8280, class_1802.field_8280,
            class_1802.field_49821, class_1802.field_8280, class_1802.field_8280,
            class_1802.field_8620, class_1802.field_8330);

        register(AxolotlItems.SPEED_MODULE,
            AxolotlItems.AXOLOTL_PAW, class_1802.field_8725, class_1802.field_8620,
            AxolotlItems.AXOLOTL_PAW, class_1802.field_8479, class_1802.field_8045,
            class_1802.field_8479, AxolotlItems.AXOLOTL_PAW, class_1802.field_8620,
            class_1802.field_8725, AxolotlItems.AXOLOTL_PAW);

        // The sixth requirement in this recipe is the tag class_3489.field_28995, so any stack
        // carrying that tag satisfies slot 5.
        register(AxolotlItems.LUCK_MODULE,
            AxolotlItems.AXOLOTL_PAW, class_1802.field_8759, class_1802.field_8620,
            AxolotlItems.AXOLOTL_PAW, class_1802.field_8449, class_3489.field_28995,
            class_1802.field_8449, AxolotlItems.AXOLOTL_PAW, class_1802.field_8620,
            class_1802.field_8759, AxolotlItems.AXOLOTL_PAW);

        register(AxolotlItems.LIFE_MODULE,
            AxolotlItems.AXOLOTL_SKIN, class_1802.field_8695, class_1802.field_8620,
            AxolotlItems.AXOLOTL_SKIN, class_1802.field_8463, class_1802.field_8597,
            class_1802.field_8463, AxolotlItems.AXOLOTL_SKIN, class_1802.field_8620,
            class_1802.field_8695, AxolotlItems.AXOLOTL_SKIN);

        register(AxolotlItems.GENE_STABILIZER,
            AxolotlItems.SHIMMERING_AXOLOTL_SKIN, class_1802.field_27063, class_1802.field_8620,
            AxolotlItems.SHIMMERING_AXOLOTL_SKIN, class_1802.field_27019, class_1802.field_38746,
            class_1802.field_27019, AxolotlItems.SHIMMERING_AXOLOTL_SKIN, class_1802.field_8620,
            class_1802.field_27063, AxolotlItems.SHIMMERING_AXOLOTL_SKIN);
    }
}
