/*
 * Client-side forge screen that paints its background, two vertical fluid gauges and a pixel
 * arrow, all from values synced through the handler. Gauge heights scale against a fixed maximum
 * of 10000. The arrow fills according to the handler's crafting timer while the crafting flag is
 * set.
 */
package com.obmeren.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public class AxolotlForgeScreen extends class_465<AxolotlForgeScreenHandler> {
    private static final class_2960 TEXTURE = class_2960.method_60655("v1axolostry", "textures/gui/axolotl_forge.png");

    public AxolotlForgeScreen(AxolotlForgeScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.field_2792 = 175;
        this.field_2779 = 166;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25302(TEXTURE, this.field_2776, this.field_2800, 0, 0, this.field_2792, this.field_2779);

        // Рисуем индикатор воды
        int waterLevel = field_2797.getWaterLevel();
        int maxWater = 10000;
        // Grey backing for an 8-by-52 tank. The fill is then drawn over it from the bottom edge
        // upward.
        context.method_25294(this.field_2776 + 9, this.field_2800 + 16, this.field_2776 + 17, this.field_2800 + 68, 0xFF808080);
        if (waterLevel > 0) {
            int tankHeight = 52;
            // Scaled to 52 pixels and truncated: a level of 5000 gives 26 pixels, and 100 gives 0.
            int waterHeight = (int)((float)waterLevel / maxWater * tankHeight);
            context.method_25294(this.field_2776 + 9, this.field_2800 + 68 - waterHeight, this.field_2776 + 17, this.field_2800 + 68, 0xFF0080FF);
        }

        // Рисуем индикатор лавы
        int lavaLevel = field_2797.getLavaLevel();
        int maxLava = 10000;
        // The lava tank mirrors the water one at the right edge and uses the same scale.
        context.method_25294(this.field_2776 + 157, this.field_2800 + 16, this.field_2776 + 165, this.field_2800 + 68, 0xFF808080);
        if (lavaLevel > 0) {
            int tankHeight = 52;
            int lavaHeight = (int)((float)lavaLevel / maxLava * tankHeight);
            context.method_25294(this.field_2776 + 157, this.field_2800 + 68 - lavaHeight, this.field_2776 + 165, this.field_2800 + 68, 0xFFFF4500);
        }

        // Рисуем индикатор крафта (пиксельная стрелка) - слева направо
        if (field_2797.isCrafting()) {
            int progress = field_2797.getCraftingTimer();
            int maxProgress = 200;
            // A timer of 200 gives 0 and a timer of 0 gives 1, so the arrow grows as the timer
            // falls; at 150 the value is 0.25.
            float progressPercent = 1.0f - ((float)progress / maxProgress);  // Инвертируем для анимации слева направо

            // Рисуем пиксельную стрелку
            drawArrowProgress(context, this.field_2776 + 104, this.field_2800 + 39, progressPercent);
        }
    }

    /**
     * Draws each "1" of a 10-by-6 mask as a single pixel, but only in columns left of maxX.
     */
    private void drawArrowProgress(class_332 context, int startX, int startY, float progressPercent) {
        // Фиксированный пиксельный паттерн стрелки
        String[] arrowRows = {
                "0000110000",
                "0000111100",
                "1111111111",
                "1111111111",
                "0000111100",
                "0000110000"
        };

        int color = 0xFF404040;  // Тёмно-серый цвет
        // Truncated to whole columns: 0.25 yields 2, and 0.95 yields 9, so the last column appears
        // only at 1.0.
        int maxX = (int)(10 * progressPercent);  // Анимация слева направо

        for (int y = 0; y < arrowRows.length; y++) {
            for (int x = 0; x < arrowRows[y].length(); x++) {
                if (arrowRows[y].charAt(x) == '1' && x < maxX) {
                    context.method_25294(startX + x, startY + y, startX + x + 1, startY + y + 1, color);
                }
            }
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // method_2380 runs after the parent render, so whatever it draws sits on top.
        method_2380(context, mouseX, mouseY);
    }
}
