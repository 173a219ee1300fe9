// Stand-in for Minecraft's AdvancementCriterion (class_175): an unlock condition (trigger and item).
package net.minecraft;

public record class_175(String trigger, class_1792 item) {
}
