/*
 * A class_3955 recipe that matches exactly one class_1802.field_28354 stack and nothing else, and
 * only when the variant number stored in that stack's component data equals this recipe's variant.
 * Crafting looks up the class_1792 registered for speciesId in AxolotlItems.AXOLOTLS and returns a
 * new stack of it carrying genes from AxolotlOffspring.random for its species. The nested
 * Serializer builds instances from the "category", "variant" and "species" fields via CODEC and
 * transfers them via PACKET_CODEC. matches and craft do the work, and method_8115 and method_8116
 * delegate to them.
 */
package com.obmeren.recipe;

import com.obmeren.V1axolostry;
import com.obmeren.axolotl.AxolotlOffspring;
import com.obmeren.items.AxolotlItem;
import com.obmeren.items.AxolotlItems;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9694;

public class BucketToAxolotlRecipe implements class_3955 {

    private final class_7710 category;
    /**
     * This is the value that a stack's stored variant must equal. Because getVariantFromBucket
     * falls back to 0, a recipe with variant 0 also accepts stacks that carry no variant data.
     */
    private final int         variant;
    private final class_2960  speciesId;

    public BucketToAxolotlRecipe(class_7710 category, int variant, class_2960 speciesId) {
        this.category  = category;
        this.variant   = variant;
        this.speciesId = speciesId;
    }

    // ── class_3955 ────────────────────────────────────────────

    public boolean matches(class_9694 input, class_1937 world) {
        int bucketCount  = 0;
        class_1799 bucket = class_1799.field_8037;
        int otherCount   = 0;

        // Scans every slot: empty stacks are skipped, class_1802.field_28354 stacks are counted
        // and the last one seen is kept, and anything else counts as other.
        for (int i = 0; i < input.method_59983(); i++) {
            class_1799 s = input.method_59984(i);
            if (s.method_7960()) continue;
            if (s.method_31574(class_1802.field_28354)) { bucketCount++; bucket = s; }
            else otherCount++;
        }

        // Rejects two or more matching stacks or any extra item. For example, one matching stack
        // plus one other item gives bucketCount 1 and otherCount 1, so the recipe fails before the
        // variant is read.
        if (bucketCount != 1 || otherCount != 0) return false;
        return getVariantFromBucket(bucket) == variant;
    }

    @Override
    public boolean method_8115(class_9694 input, class_1937 world) {
        return matches(input, world);
    }

    @Override
    public class_3956<?> method_17716() { return class_3956.field_17545; }

    @Override
    public class_2371<class_1856> method_8117() {
        // Builds a new list holding a single ingredient for class_1802.field_28354. The variant
        // check lives only in matches.
        class_2371<class_1856> list = class_2371.method_10211();
        list.add(class_1856.method_8091(class_1802.field_28354));
        return list;
    }

    // ── Variant reading ───────────────────────────────────────

    private int getVariantFromBucket(class_1799 bucket) {
        // Component field_49609 is read first, and field_49610 only when the first is absent.
        // Inside the data, the key "Variant" is checked before "variant".
        class_9279 nbt = bucket.method_57824(class_9334.field_49609);
        if (nbt == null) nbt = bucket.method_57824(class_9334.field_49610);
        if (nbt != null) {
            class_2487 data = nbt.method_57461();
            if (data.method_10545("Variant"))  return data.method_10550("Variant");
            if (data.method_10545("variant"))  return data.method_10550("variant");
        }
        // The result is 0 when neither component nor either key is present, so such a stack
        // matches only a recipe whose variant is 0.
        return 0;
    }

    // ── Crafting ──────────────────────────────────────────────

    public class_1799 craft(class_9694 input, class_7225.class_7874 registries) {
        class_1792 axolotlItem = AxolotlItems.AXOLOTLS.get(speciesId);
        // An unknown speciesId yields class_1799.field_8037 instead of throwing.
        if (axolotlItem == null) return class_1799.field_8037;

        class_1799 result = new class_1799(axolotlItem);
        // Both casts require every entry of AxolotlItems.AXOLOTLS to be an AxolotlItem, or a
        // ClassCastException is thrown. Genes come from AxolotlOffspring.random and are written
        // onto the new stack by addGenesToStack.
        AxolotlOffspring genes = AxolotlOffspring.random(((AxolotlItem) axolotlItem).getSpecies());
        ((AxolotlItem) axolotlItem).addGenesToStack(result, genes);
        return result;
    }

    @Override
    public class_1799 method_8116(class_9694 input, class_7225.class_7874 registries) {
        return craft(input, registries);
    }

    /**
     * Accepts any grid with at least one cell, since only one stack is needed. For example, 1 by 1
     * gives 1 and passes, while 0 by 3 gives 0 and fails.
     */
    @Override public boolean method_8113(int w, int h) { return w * h >= 1; }

    @Override
    public class_1799 method_8110(class_7225.class_7874 registries) {
        // Gives the same item as craft but with no genes added, and has the same fallback when the
        // species is unknown.
        class_1792 item = AxolotlItems.AXOLOTLS.get(speciesId);
        return item != null ? new class_1799(item) : class_1799.field_8037;
    }

    @Override
    public class_7710 method_45441() { return category; }

    @Override
    public class_1865<?> method_8119() {
        return V1axolostry.BUCKET_TO_AXOLOTL_SERIALIZER;
    }

    // ── Serializer ────────────────────────────────────────────

    public static class Serializer implements class_1865<BucketToAxolotlRecipe> {

        /**
         * The JSON "category" field is optional and defaults to class_7710.field_40251, while
         * "variant" and "species" are required. The group order must match the constructor's
         * parameter order, because apply passes the values positionally.
         */
        public static final MapCodec<BucketToAxolotlRecipe> CODEC =
            RecordCodecBuilder.mapCodec(inst -> inst.group(
                class_7710.field_40252.fieldOf("category").orElse(class_7710.field_40251)
                    .forGetter(BucketToAxolotlRecipe::method_45441),
                Codec.INT.fieldOf("variant").forGetter(r -> r.variant),
                class_2960.field_25139.fieldOf("species").forGetter(r -> r.speciesId)
            ).apply(inst, BucketToAxolotlRecipe::new));

        /**
         * The writer sends category, variant and species in that order, and the reader reads them
         * back in the same order. Changing one side without the other misreads the stream.
         */
        public static final class_9139<class_9129, BucketToAxolotlRecipe> PACKET_CODEC =
            class_9139.method_56437(
                (buf, r) -> { buf.method_10817(r.category); buf.method_53002(r.variant); buf.method_10812(r.speciesId); },
                buf -> new BucketToAxolotlRecipe(
                    buf.method_10818(class_7710.class),
                    buf.readInt(),
                    buf.method_10810()
                )
            );

        @Override public MapCodec<BucketToAxolotlRecipe> method_53736() { return CODEC; }
        @Override public class_9139<class_9129, BucketToAxolotlRecipe> method_56104() { return PACKET_CODEC; }
    }
}
