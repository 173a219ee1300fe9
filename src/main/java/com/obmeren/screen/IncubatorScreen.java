/*
 * Client-side incubator screen that draws the background texture, a toggleable information tab on
 * the right edge of the panel, and a vertical gauge for whichever fluid the handler reports. Fluid
 * amounts come from the handler's synced values on every frame, so nothing is cached here. The
 * only local state is infoTabExtended: the click handler flips it, and both drawTabs and the click
 * hit test read it, so their tab geometry must stay in step. A tooltip over the gauge column shows
 * the exact amount against the handler's maximum.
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
public class IncubatorScreen extends class_465<IncubatorScreenHandler> {
    private static final class_2960 TEXTURE = class_2960.method_60655("v1axolostry", "textures/gui/incubator.png");
    private static final class_2960 TABS_TEXTURE = class_2960.method_60655("v1axolostry", "textures/gui/tabs.png");
    
    /**
     * Starts collapsed each time the screen opens, because the value lives only in this screen
     * instance.
     */
    private boolean infoTabExtended = false;

    public IncubatorScreen(IncubatorScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // The background blit and the tab's X anchor both read this width, so changing it moves
        // the tab as well.
        this.field_2792 = 175;
        this.field_2779 = 166;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        int x = this.field_2776;
        int y = this.field_2800;
        context.method_25302(TEXTURE, x, y, 0, 0, this.field_2792, this.field_2779);

        drawTabs(context);

        int water = this.field_2797.getWaterLevel();
        int lava = this.field_2797.getLavaLevel();

        if (water > 0) {
            // The bar is scaled against a fixed 8000 rather than the handler's max, to at most 52
            // px rising from y+68. For example, 4000 gives 26 px, filling y+42 to y+68. Water is
            // checked first, so lava is drawn only when water is zero.
            int h = (int)(water / 8000.0f * 52.0f);
            context.method_25294(x + 9, y + 68 - h, x + 17, y + 68, 0xFF0080FF);
        } else if (lava > 0) {
            int h = (int)(lava / 8000.0f * 52.0f);
            context.method_25294(x + 9, y + 68 - h, x + 17, y + 68, 0xFFFF4500);
        }
    }

    private void drawTabs(class_332 context) {
        // The tab hangs off the panel's right edge, 10 px below its top.
        int tabX = this.field_2776 + this.field_2792;
        int tabY = this.field_2800 + 10;

        if (!infoTabExtended) {
            context.method_25290(TABS_TEXTURE, tabX, tabY, 0.0F, 0.0F, 13, 13, 256, 256);
        } else {
            // The extended window is 70x60, with light top and left edges and dark bottom and
            // right edges for a bevel. The 13x13 tab icon is redrawn at the window's right edge so
            // it can be clicked again to close.
            int winW = 70;
            int winH = 60;
            context.method_25294(tabX, tabY, tabX + winW, tabY + winH, 0xFFC6C6C6);
            context.method_25294(tabX, tabY, tabX + winW, tabY + 1, 0xFFFFFFFF);
            context.method_25294(tabX, tabY, tabX + 1, tabY + winH, 0xFFFFFFFF);
            context.method_25294(tabX, tabY + winH - 1, tabX + winW, tabY + winH, 0xFF555555);
            context.method_25294(tabX + winW - 1, tabY, tabX + winW, tabY + winH, 0xFF555555);
            context.method_25290(TABS_TEXTURE, tabX + winW - 1, tabY, 0.0F, 0.0F, 13, 13, 256, 256);

            context.method_51439(this.field_22793, class_2561.method_43471("text.v1axolostry.tab.information"), tabX + 5, tabY + 5, 0xFF000000, false);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        int tabX = this.field_2776 + this.field_2792;
        int tabY = this.field_2800 + 10;
        // The extended width of 82 is 70 - 1 + 13, so the hit box covers the window plus the icon
        // drawn at tabX + 69. The bounds are inclusive on both sides.
        int width = infoTabExtended ? 82 : 13;
        int height = infoTabExtended ? 60 : 13;

        if (mouseX >= tabX && mouseX <= tabX + width && mouseY >= tabY && mouseY <= tabY + height) {
            infoTabExtended = !infoTabExtended;
            // Returning true consumes the click, so slot handling in the superclass never sees a
            // click on the tab.
            return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The parent render draws the background dim first, and tooltips go last, so tooltips
        // render above slots and items.
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);
    }

    @Override
    protected void method_2380(class_332 context, int mouseX, int mouseY) {
        super.method_2380(context, mouseX, mouseY);
        int x = this.field_2776;
        int y = this.field_2800;
        // This matches the gauge column at its full 52 px height, so the tooltip appears even when
        // the bar is short or empty.
        if (mouseX >= x + 9 && mouseX <= x + 17 && mouseY >= y + 16 && mouseY <= y + 68) {
            int water = this.field_2797.getWaterLevel();
            int lava = this.field_2797.getLavaLevel();
            // Water again takes priority over lava, as in the bar. Unlike the bar, the shown
            // maximum comes from the synced property, not the fixed 8000.
            class_2561 text = class_2561.method_43470("Empty");
            if (water > 0) {
                text = class_2561.method_43470("Water: " + water + " / " + this.field_2797.getMaxWaterLevel() + " mB");
            } else if (lava > 0) {
                text = class_2561.method_43470("Lava: " + lava + " / " + this.field_2797.getMaxLavaLevel() + " mB");
            }
            context.method_51438(this.field_22793, text, mouseX, mouseY);
        }
    }
}
