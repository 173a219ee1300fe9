/*
 * A horizontally facing block that carries an AxolotlHouse block entity. Placing it turns its
 * front toward the player, and using it on the server opens that entity's screen. A ticker
 * forwards every tick to AxolotlHouse.tick. Outline and collision share one box just short of full
 * height, and the culling shape is empty. Light passes through the block, and faces that touch
 * another block of the same kind are hidden.
 */
package com.obmeren.blocks;

import com.obmeren.axolotl.AxolotlHouse;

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

public class AxolotlHouseBlock extends class_2248 implements class_2343 {
    /**
     * Horizontal facing property. method_9515 adds it to the state definition, and both the
     * constructor's default state and method_9605 depend on that.
     */
    public static final class_2753 FACING = class_2741.field_12481;

    public AxolotlHouseBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AxolotlHouse(pos, state);
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Only the server opens the screen; on the client the same success result is returned
        // without opening anything.
        if (!world.field_9236) {
            // The cast expects the entity made by method_10123. A missing entity is skipped, but
            // an entity of another type would throw ClassCastException.
            AxolotlHouse blockEntity = (AxolotlHouse) world.method_8321(pos);
            if (blockEntity != null) {
                player.method_17355(blockEntity);
            }
        }
        return class_1269.field_5812;
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // The ticker is handed out for both sides and for any entity type; the instanceof check
        // lets only AxolotlHouse entities reach tick.
        return (tickerWorld, pos, tickerState, blockEntity) -> {
            if (blockEntity instanceof AxolotlHouse house) {
                AxolotlHouse.tick(tickerWorld, pos, tickerState, house);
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
        // With a 0.99 top the box stops a hundredth of a block short of full height. method_9549
        // returns the same box, so entities collide with exactly what is outlined.
        return class_259.method_1081(0.0, 0.0, 0.0, 1.0, 0.99, 1.0);
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1081(0.0, 0.0, 0.0, 1.0, 0.99, 1.0);
    }

    @Override
    public class_265 method_9571(class_2680 state, class_1922 world, class_2338 pos) {
        // An empty culling shape means this block never hides the faces of its neighbours.
        return class_259.method_1073();
    }

    @Override
    public boolean method_9522(class_2680 state, class_2680 stateFrom, class_2350 direction) {
        // Two adjacent houses hide the faces between them; any other neighbour falls back to the
        // default rule.
        return stateFrom.method_27852(this) || super.method_9522(state, stateFrom, direction);
    }

    @Override
    public boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) {
        return true;
    }

    @Override
    public boolean method_9506(class_2680 state) {
        return false;
    }

    @Override
    public boolean method_9498(class_2680 state) {
        return false;
    }

    @Override
    public float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
        return 1.0f;
    }

    @Override
    public boolean method_9526(class_2680 state) {
        return true;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Facing is the opposite of the player's horizontal facing: a player looking east places a
        // house facing west, toward them.
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    protected void method_9515(class_2689.class_2690<
            class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }
}
