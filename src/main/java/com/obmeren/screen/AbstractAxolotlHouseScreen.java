/*
 * Client-side container screen for an axolotl house machine: it paints the background texture, a
 * left fluid gauge, a middle breeding or embryo-life bar, and a column of collapsible tabs along
 * the right edge, reading everything from the handler through the accessor interface. Drawing
 * (drawTabs) and clicking (method_25402) each recompute tab positions from activeTab in the same
 * INFO, STATS, CONFIG order, so that one field is the shared state that keeps hits lined up with
 * what is drawn. The embryo slot is painted as two parent halves, and hovering a gauge shows its
 * numbers as a tooltip.
 */
package com.obmeren.screen;

import com.obmeren.axolotl.AxolotlSpecies;
import com.obmeren.items.AxolotlEmbryoItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * Generic over a handler that is both a container handler and an AxolotlHouseDataAccessor, so
 * field_2797 can be asked for levels and slots directly; subclasses only supply the background
 * texture.
 */
@Environment(EnvType.CLIENT)
public abstract class AbstractAxolotlHouseScreen<T extends class_1703 & AxolotlHouseDataAccessor>
        extends class_465<T> {

    protected static final class_2960 TABS_TEXTURE = class_2960.method_60655(
            "v1axolostry", "textures/gui/tabs.png");

    /**
     * Background supplied by each subclass, drawn at full 175x166 size from u,v 0,0.
     */
    protected final class_2960 texture;

    /**
     * Which side panel is open; at most one at a time, with NONE meaning all are collapsed.
     */
    @Environment(EnvType.CLIENT)
    protected enum Tab {
        NONE, INFO, STATS, CONFIG
    }

    /**
     * Read by both drawing and click hit-testing, and changed only in checkTabClick.
     */
    protected Tab activeTab = Tab.NONE;

    public AbstractAxolotlHouseScreen(T handler, class_1661 inventory, class_2561 title, class_2960 texture) {
        super(handler, inventory, title);
        this.texture = texture;
        // 175x166 is the background size; the tabs are placed at the right edge using this width.
        this.field_2792 = 175;
        this.field_2779 = 166;
    }

    /**
     * The bars and tab panels are filled rectangles, so they are drawn after the background
     * texture to sit on top of it.
     */
    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        int x = this.field_2776;
        int y = this.field_2800;

        // dessin du fond
        context.method_25302(this.texture, x, y, 0, 0, this.field_2792, this.field_2779);

        drawTabs(context);

        // ── Jauge de progression à gauche ────────────────────
        int water = this.field_2797.getWaterLevel();
        int lava  = this.field_2797.getLavaLevel();
        int honey = this.field_2797.getHoneyLevel();

        // Only one fluid is shown, by priority water, then lava, then honey; the bar scales to a
        // fixed 9000 over 52 px, so 4500 water gives h = 26 and fills from y+42 to y+68.
        if (water > 0) {
            int h = (int)((water / 9000.0f) * 52);
            context.method_25294(x + 9, y + 68 - h, x + 17, y + 68, 0xFF0080FF); // water
        } else if (lava > 0) {
            int h = (int)((lava / 9000.0f) * 52);
            context.method_25294(x + 9, y + 68 - h, x + 17, y + 68, 0xFFFF4500); 
        } else if (honey > 0) {
            int h = (int)((honey / 9000.0f) * 52);
            context.method_25294(x + 9, y + 68 - h, x + 17, y + 68, 0xFFFFD700); 
        }

        // ── Jauge breeding/vie au milieu ─────────────────────
        boolean hasEmbryo   = this.field_2797.method_7611(2).method_7681();
        // Slots 0 and 1 are the parents and slot 2 the embryo output, matching the handler's slot
        // order.
        boolean hasParents  = this.field_2797.method_7611(0).method_7681()
                           && this.field_2797.method_7611(1).method_7681();

        float breedingProgress = this.field_2797.getBreedingProgress();

        // The breeding bar shows only while both parents are present and no embryo exists yet;
        // progress 0.5 gives (int)21.5 = 21 px of the 43.
        if (hasParents && !hasEmbryo) {
            int barWidth = (int)(breedingProgress * 43); // 43 px max
            context.method_25294(x + 51, y + 38, x + 51 + barWidth, y + 46,
                0xFFFFAA00); // orange
        } else if (hasEmbryo) {
            int life = this.field_2797.getLifePercentage();
            if (life > 0) {
                int barWidth = (int)((life / 100.0f) * 43);
                int color = life > 50 ? 0xFF00FF00 : life > 25 ? 0xFFFFFF00 : 0xFFFF0000;
                context.method_25294(x + 51, y + 38, x + 51 + barWidth, y + 46, color);
            }
        }
    }

    /**
     * Stacks tabs downward from 10 px below the top with a 2 px gap; an open tab takes 60 px, so
     * with INFO open STATS starts at 72 instead of 25. The vOffsets 0, 13 and 26 pick successive
     * 13 px icons from the tabs sheet.
     */
    private void drawTabs(class_332 context) {
        int currentY = 10;
        currentY += drawTabAndReturnHeight(context, Tab.INFO, currentY, 0, class_2561.method_43471("text.v1axolostry.tab.info")) + 2;
        currentY += drawTabAndReturnHeight(context, Tab.STATS, currentY, 13, class_2561.method_43471("text.v1axolostry.tab.stats")) + 2;
        currentY += drawTabAndReturnHeight(context, Tab.CONFIG, currentY, 26, class_2561.method_43471("text.v1axolostry.tab.config"));
    }

    /**
     * Returns the height used so drawTabs can place the next tab: a closed tab is a 13x13 icon, an
     * open one a 70x60 grey panel with light top and left edges, dark bottom and right edges, the
     * icon at its right edge and the title inside.
     */
    private int drawTabAndReturnHeight(class_332 context, Tab tab, int yPos, int vOffset, class_2561 title) {
        int tabX = this.field_2776 + this.field_2792;
        int tabY = this.field_2800 + yPos;
        boolean isExtended = this.activeTab == tab;

        if (!isExtended) {
            context.method_25290(TABS_TEXTURE, tabX, tabY, 0, vOffset, 13, 13, 256, 256);
            return 13; 
        } else {
            int winW = 70;
            int winH = 60;
            
            context.method_25294(tabX, tabY, tabX + winW, tabY + winH, 0xFFC6C6C6); 
            context.method_25294(tabX, tabY, tabX + winW, tabY + 1, 0xFFFFFFFF); 
            context.method_25294(tabX, tabY, tabX + 1, tabY + winH, 0xFFFFFFFF); 
            context.method_25294(tabX, tabY + winH - 1, tabX + winW, tabY + winH, 0xFF555555); 
            context.method_25294(tabX + winW - 1, tabY, tabX + winW, tabY + winH, 0xFF555555); 

            context.method_25290(TABS_TEXTURE, tabX + winW - 1, tabY, 0, vOffset, 13, 13, 256, 256);

            context.method_51439(this.field_22793, title, tabX + 5, tabY + 5, 0xFF000000, false);
            return winH;
        }
    }

    /**
     * Walks the tabs in the same order and spacing as drawTabs so the hit boxes follow the drawn
     * layout; a tab hit consumes the click, otherwise normal slot handling runs.
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        int tabX = this.field_2776 + this.field_2792;
        int currentY = 10;

        if (checkTabClick(mouseX, mouseY, tabX, currentY, Tab.INFO)) return true;
        currentY += (this.activeTab == Tab.INFO ? 60 : 13) + 2;

        if (checkTabClick(mouseX, mouseY, tabX, currentY, Tab.STATS)) return true;
        currentY += (this.activeTab == Tab.STATS ? 60 : 13) + 2;

        if (checkTabClick(mouseX, mouseY, tabX, currentY, Tab.CONFIG)) return true;

        return super.method_25402(mouseX, mouseY, button);
    }

    /**
     * The hit box follows the tab's current state; clicking an open tab closes it, clicking a
     * closed one opens it and so closes whichever tab was open.
     */
    private boolean checkTabClick(double mouseX, double mouseY, int tabX, int yPos, Tab tab) {
        int tabY = this.field_2800 + yPos;
        boolean isExtended = this.activeTab == tab;
        int width = isExtended ? 82 : 13;
        int height = isExtended ? 60 : 13;

        if (mouseX >= tabX && mouseX <= tabX + width && mouseY >= tabY && mouseY <= tabY + height) {
            this.activeTab = isExtended ? Tab.NONE : tab;
            return true;
        }
        return false;
    }

    /**
     * For an embryo in slot 2 with both parents known, draws the left 8 px of the first parent's
     * item texture beside the right 8 px of the second's instead of the item; every other case
     * falls back to normal slot drawing.
     */
    @Override
    protected void method_2385(class_332 context, class_1735 slot) {
        if (slot.method_34266() == 2 && slot.method_7681()
                && slot.method_7677().method_7909() instanceof AxolotlEmbryoItem) {
            class_1799 stack = slot.method_7677();

            AxolotlSpecies parent1 = AxolotlEmbryoItem.getParent1(stack);
            AxolotlSpecies parent2 = AxolotlEmbryoItem.getParent2(stack);

            if (parent1 != null && parent2 != null) {
                int x = slot.field_7873;
                int y = slot.field_7872;

                // The texture path comes from the species id path, as
                // textures/item/<path>_axolotl.png in this mod's namespace.
                class_2960 tex1 = class_2960.method_60655("v1axolostry",
                        "textures/item/" + parent1.getId().method_12832() + "_axolotl.png");
                class_2960 tex2 = class_2960.method_60655("v1axolostry",
                        "textures/item/" + parent2.getId().method_12832() + "_axolotl.png");

                // Push and pop keep the translation local to this slot; z 250 lifts the halves
                // above the slot background.
                context.method_51448().method_22903();
                context.method_51448().method_46416(x, y, 250.0f);
                context.method_25290(tex1, 0, 0, 0f, 0f, 8, 16, 16, 16);
                context.method_25290(tex2, 8, 0, 8f, 0f, 8, 16, 16, 16);
                context.method_51448().method_22909();
            } else {
                super.method_2385(context, slot);
            }
        } else {
            super.method_2385(context, slot);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The normal screen (its background first), then tooltips, so the tooltips end up on top.
        super.method_25394(context, mouseX, mouseY, delta);
        method_2380(context, mouseX, mouseY);
    }

    /**
     * Hover areas match the drawn bars: x+9..x+17 by y+16..y+68 covers the full 52 px gauge
     * height, and x+51..x+94 covers the 43 px bar.
     */
    @Override
    protected void method_2380(class_332 context, int mouseX, int mouseY) {
        super.method_2380(context, mouseX, mouseY);

        int x = this.field_2776;
        int y = this.field_2800;

        // Jauge fluide
        if (mouseX >= x + 9 && mouseX <= x + 17 && mouseY >= y + 16 && mouseY <= y + 68) {
            int water = this.field_2797.getWaterLevel();
            int lava  = this.field_2797.getLavaLevel();
            int honey = this.field_2797.getHoneyLevel();
            
            // Same water, lava, honey priority as the gauge; with no fluid the text stays Empty.
            class_2561 text = class_2561.method_43470("Empty");
            if (water > 0) text = class_2561.method_43470("Water: " + water + " / " + this.field_2797.getMaxWater() + " mB");
            else if (lava > 0) text = class_2561.method_43470("Lava: " + lava + " / " + this.field_2797.getMaxLava() + " mB");
            else if (honey > 0) text = class_2561.method_43470("Honey: " + honey + " / " + this.field_2797.getMaxHoney() + " mB");
            
            context.method_51438(this.field_22793, text, mouseX, mouseY);
        }

        // Breeding/life
        if (mouseX >= x + 51 && mouseX <= x + 94
         && mouseY >= y + 38 && mouseY <= y + 46) {

            boolean hasEmbryo = this.field_2797.method_7611(2).method_7681();
            // Life is shown whenever an embryo exists; the breeding percent only with both parents
            // and no embryo, e.g. progress 0.375 prints 37%; otherwise there is no tooltip.
            if (hasEmbryo) {
                context.method_51438(this.field_22793,
                    class_2561.method_43470("Life: "
                        + this.field_2797.getLifePercentage() + "%"),
                    mouseX, mouseY);
            } else if (this.field_2797.method_7611(0).method_7681()
                    && this.field_2797.method_7611(1).method_7681()) {
                context.method_51438(this.field_22793,
                    class_2561.method_43470("Breeding: "
                        + (int)(this.field_2797.getBreedingProgress() * 100) + "%"),
                    mouseX, mouseY);
            }
        }
    }
}
