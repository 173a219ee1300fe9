/*
 * Stores an embryo's two parent species and its gene record inside a stack's
 * class_9334.field_49628 compound, reads them back, and renders them as tooltip lines. setGenes
 * writes the keys Parent1, Parent2 and Genes. Each of the three static getters re-reads the
 * compound and returns null when its key is absent. method_7851 calls all three, shows the parent
 * line only when both parents resolve, and shows the gene lines only when genes exist.
 */
package com.obmeren.items;

import com.obmeren.axolotl.AxolotlOffspring;
import com.obmeren.axolotl.AxolotlRegistry;
import com.obmeren.axolotl.AxolotlSpecies;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Item representing an un-hatched embryo.
 * Stores parent species and genes.
 */
public class AxolotlEmbryoItem extends class_1792 {

    public AxolotlEmbryoItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Set the genetic data on an embryo item.
     */
    public static void setGenes(class_1799 stack, AxolotlSpecies parent1, AxolotlSpecies parent2, AxolotlOffspring genes) {
        // method_57825 falls back to class_9279.field_49302 when the stack has no component, so
        // setGenes also works on a fresh embryo and keeps any keys already stored.
        class_2487 nbt = stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();

        // Parent ids are stored as strings from getId().toString() and parsed back with
        // class_2960.method_12829. Keys are case-sensitive, so these capitalised names differ from
        // the lowercase "genes" used by AxolotlSpawnItem.
        nbt.method_10582("Parent1", parent1.getId().toString());
        nbt.method_10582("Parent2", parent2.getId().toString());

        // Genes sit in their own nested compound, so AxolotlOffspring.readNbt in getGenes receives
        // exactly what writeNbt produced.
        class_2487 genesNbt = new class_2487();
        genes.writeNbt(genesNbt);
        nbt.method_10566("Genes", genesNbt);

        // Writing the edited compound back under the same component key is what attaches the data
        // to the stack; setGenes returns nothing and relies on this step.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    /**
     * Get Parent 1 species from the embryo.
     */
    public static AxolotlSpecies getParent1(class_1799 stack) {
        // A missing Parent1 yields null instead of an exception; otherwise the result of
        // AxolotlRegistry.getSpecies is returned unchanged.
        class_2487 nbt = stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
        if (nbt.method_10545("Parent1")) {
            return AxolotlRegistry.getSpecies(class_2960.method_12829(nbt.method_10558("Parent1")));
        }
        return null;
    }

    /**
     * Get Parent 2 species from the embryo.
     */
    public static AxolotlSpecies getParent2(class_1799 stack) {
        class_2487 nbt = stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
        if (nbt.method_10545("Parent2")) {
            return AxolotlRegistry.getSpecies(class_2960.method_12829(nbt.method_10558("Parent2")));
        }
        return null;
    }

    /**
     * Get genes from the embryo.
     */
    public static AxolotlOffspring getGenes(class_1799 stack) {
        // Returns null when setGenes never ran on this stack, which makes method_7851 skip every
        // gene line.
        class_2487 nbt = stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
        if (nbt.method_10545("Genes")) {
            return AxolotlOffspring.readNbt(nbt.method_10562("Genes"));
        }
        return null;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);

        // Each getter reads the component again, so one tooltip render performs three separate
        // reads.
        AxolotlSpecies parent1 = getParent1(stack);
        AxolotlSpecies parent2 = getParent2(stack);
        AxolotlOffspring genes = getGenes(stack);

        // Display parent species information
        if (parent1 != null && parent2 != null) {
            // Key example: if getId().method_12832() gives "wild", the key becomes
            // "item.v1axolostry.wild_axolotl"; the same pattern names both parents.
            class_2561 p1Name = class_2561.method_43471("item.v1axolostry." + parent1.getId().method_12832() + "_axolotl");
            class_2561 p2Name = class_2561.method_43471("item.v1axolostry." + parent2.getId().method_12832() + "_axolotl");
            // The line is built as label, ": ", first parent, " + ", second parent, with the label
            // and the two names each given their own class_124 style.
            tooltip.add(class_2561.method_43471("tooltip.v1axolostry.parents")
                    .method_27692(class_124.field_1080)
                    .method_10852(class_2561.method_43470(": "))
                    .method_10852(p1Name.method_27661().method_27692(class_124.field_1065))
                    .method_10852(class_2561.method_43470(" + "))
                    .method_10852(p2Name.method_27661().method_27692(class_124.field_1065)));
        }

        // Display gene information
        if (genes != null) {
            tooltip.add(class_2561.method_43469("tooltip.v1axolostry.lifespan", genes.getLifespan()).method_27692(class_124.field_1060));
            tooltip.add(class_2561.method_43469("tooltip.v1axolostry.speed", genes.getGenerationSpeed()).method_27692(class_124.field_1078));
            // Only fertility is passed as preformatted text with two decimals, so 0.756 shows as
            // 0.76; lifespan, speed and offspring pass their raw values.
            tooltip.add(class_2561.method_43469("tooltip.v1axolostry.fertility", String.format("%.2f", genes.getFertility())).method_27692(class_124.field_1076));
            tooltip.add(class_2561.method_43469("tooltip.v1axolostry.offspring", genes.getMaxOffspring()).method_27692(class_124.field_1054));
            // The sterile line is appended after the four gene lines only when isSterile is true,
            // and it carries two class_124 styles instead of one.
            if (genes.isSterile()) {
                tooltip.add(class_2561.method_43471("tooltip.v1axolostry.sterile").method_27695(class_124.field_1061, class_124.field_1067));
            }
        }
    }
}
