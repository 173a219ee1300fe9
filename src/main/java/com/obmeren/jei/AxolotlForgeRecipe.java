/*
 * Turns a forge recipe's raw inputs into the per-slot lists of class_1799 stacks that JEI
 * displays. A class_1792 input becomes a one-stack list. A class_6862 input expands to one stack
 * per holder that method_40260 returns for that tag. The output is kept as given, and the two
 * parameterless stack getters at the end build a fresh stack on every call.
 */
package com.obmeren.jei;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_6862;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class AxolotlForgeRecipe {
    private final class_1799 output;
    private final List<List<class_1799>> inputs;

    @SuppressWarnings("unchecked")
    public AxolotlForgeRecipe(class_1799 output, List<Object> rawInputs) {
        this.output = output;
        this.inputs = new ArrayList<>();
        // An input of any other type still adds an empty list, so the index of each entry in
        // inputs stays aligned with its index in rawInputs.
        for (Object raw : rawInputs) {
            List<class_1799> stacks = new ArrayList<>();
            if (raw instanceof class_1792 item) {
                stacks.add(new class_1799(item));
            } else if (raw instanceof class_6862<?> rawTag) {
                class_6862<class_1792> tag = (class_6862<class_1792>) rawTag;
                class_7923.field_41178.method_40260(tag)
                        .forEach(holder -> stacks.add(new class_1799(holder.comp_349())));
            }
            inputs.add(stacks);
        }
    }

    public class_1799 getOutput() { return output; }
    public List<List<class_1799>> getInputs() { return inputs; }

    public class_1799 getWater() { return new class_1799(class_1802.field_8705); }
    public class_1799 getLava() { return new class_1799(class_1802.field_8187); }
}
