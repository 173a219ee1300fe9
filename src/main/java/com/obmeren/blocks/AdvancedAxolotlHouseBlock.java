/*
 * Defines a block with one FACING property that owns an AdvancedAxolotlHouse at each position.
 * method_10123 creates that entity. method_31645 supplies a ticker that forwards each tick to
 * AdvancedAxolotlHouse.tick, and method_55766 hands the same entity to the interacting player.
 * FACING starts at class_2350.field_11043 and is replaced from the placement context in
 * method_9605, so it must stay registered in method_9515.
 */
package com.obmeren.blocks;

import com.obmeren.axolotl.AdvancedAxolotlHouse;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class AdvancedAxolotlHouseBlock extends class_2248 implements class_2343 {
    public static final class_2753 FACING = class_2741.field_12481;

    public AdvancedAxolotlHouseBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state fixes FACING to class_2350.field_11043; states built from it keep that
        // value unless method_9605 sets another.
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AdvancedAxolotlHouse(pos, state);
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Nothing is done when world.field_9236 is true, yet class_1269.field_5812 is returned on
        // both branches, so the result never shows whether the entity reached the player.
        if (!world.field_9236) {
            // The cast has no type check, so whatever sits at pos must be an AdvancedAxolotlHouse,
            // as method_10123 supplies; an empty position gives null and is skipped below.
            AdvancedAxolotlHouse blockEntity = (AdvancedAxolotlHouse) world.method_8321(pos);
            if (blockEntity != null) {
                player.method_17355(blockEntity);
            }
        }
        return class_1269.field_5812;
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // One ticker is returned for every world, state and type; the instanceof test alone keeps
        // other block entities out of AdvancedAxolotlHouse.tick.
        return (w, pos, s, be) -> {
            if (be instanceof AdvancedAxolotlHouse house) {
                AdvancedAxolotlHouse.tick(w, pos, s, house);
            }
        };
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public int method_9505(class_2680 state, class_1922 world, class_2338 pos) {
        return 0;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The six bounds (0, 0, 0, 1, 0.99, 1) are repeated in method_9549; edit both together so
        // the two shapes stay identical.
        return class_259.method_1081(0.0, 0.0, 0.0, 1.0, 0.99, 1.0);
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1081(0.0, 0.0, 0.0, 1.0, 0.99, 1.0);
    }

    @Override
    public class_265 method_9571(class_2680 state, class_1922 world, class_2338 pos) {
        // method_1073 takes no bounds, so this third shape does not follow the 0.99 box used
        // above.
        return class_259.method_1073();
    }

    @Override
    public boolean method_9522(class_2680 state, class_2680 stateFrom, class_2350 direction) {
        // Returns true whenever the neighbouring state is this same block, so super is consulted
        // only for other blocks.
        return stateFrom.method_27852(this) || super.method_9522(state, stateFrom, direction);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // FACING is taken from method_10153 applied to ctx.method_8042(), not from that value
        // directly; dropping the call changes the stored direction for every placement.
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Registering FACING here is what lets the constructor and method_9605 write it into this
        // block's states.
        builder.method_11667(FACING);
    }
}
