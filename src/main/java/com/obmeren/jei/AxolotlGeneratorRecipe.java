/*
 * Holds one generator entry for JEI: an input stack, the list of possible output stacks, and a map
 * from item to a chance label string.
 */
package com.obmeren.jei;

import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

@Environment(EnvType.CLIENT)
public class AxolotlGeneratorRecipe {
    private final class_1799 axolotl;
    private final List<class_1799> outputs;
    private final Map<class_1792, String> chances;

    public AxolotlGeneratorRecipe(class_1799 axolotl, List<class_1799> outputs,
                                   Map<class_1792, String> chances) {
        this.axolotl  = axolotl;
        this.outputs  = outputs;
        this.chances  = chances;
    }

    public class_1799 getAxolotl() { return axolotl; }
    public List<class_1799> getOutputs() { return outputs; }
    /**
     * The lookup is keyed by the stack's method_7909 value, so all stacks sharing that key get the
     * same label. A missing key yields an empty string, which the category treats as no label.
     */
    public String getChanceFor(class_1799 stack) { return chances.getOrDefault(stack.method_7909(), ""); }
}
