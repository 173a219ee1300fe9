/*
 * Describes one forge recipe, whose result is V1axolostry.MAGNIFYING_GLASS, in two forms: chat
 * lines sent to a player, and a flat stack array read row by row in groups of four. A fresh result
 * stack is built on each call.
 */
package com.obmeren.recipe;

import com.obmeren.V1axolostry;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;

public class RecipeDisplayHelper {

    public static void showMagnifyingGlassRecipe(class_1657 player) {
        // Six separate literal messages, each with its own § colour code, so the order of calls is
        // the order the player reads them.
        player.method_7353(class_2561.method_43470("§6=== Рецепт Лупы ==="), false);
        player.method_7353(class_2561.method_43470("§7Используйте Аксолотлью Кузню:"), false);
        player.method_7353(class_2561.method_43470("§eПаттерн: GGIP / GGB / GGIP"), false);
        player.method_7353(class_2561.method_43470("§7G = Стекло, I = Железный слиток"), false);
        player.method_7353(class_2561.method_43470("§7P = Розовый краситель, B = Стержень бриза"), false);
        player.method_7353(class_2561.method_43470("§7+ Вода и Лава в кузне"), false);
    }

    public static class_1799[] getMagnifyingGlassRecipePattern() {
        // Twelve stacks as three rows of four. The middle row has only three letters in the chat
        // pattern, so its fourth cell is the shared empty stack. Every other cell is a new stack,
        // so a caller can change one without affecting the others.
        return new class_1799[]{
                new class_1799(class_1802.field_8280), new class_1799(class_1802.field_8280), new class_1799(class_1802.field_8620), new class_1799(class_1802.field_8330),
                new class_1799(class_1802.field_8280), new class_1799(class_1802.field_8280), new class_1799(class_1802.field_49821), class_1799.field_8037,
                new class_1799(class_1802.field_8280), new class_1799(class_1802.field_8280), new class_1799(class_1802.field_8620), new class_1799(class_1802.field_8330)
        };
    }

    public static class_1799 getMagnifyingGlassResult() {
        return new class_1799(V1axolostry.MAGNIFYING_GLASS);
    }
}
