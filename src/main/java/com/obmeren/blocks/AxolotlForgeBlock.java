/*
 * Places the forge in the world. method_10123 gives each placed block a new AxolotlForge at that
 * position. method_55766 opens that entity's screen for the player when world.field_9236 is false.
 * method_31645 hands the world a ticker that forwards each tick to the static AxolotlForge.tick.
 * The methods keep no state of their own and meet only through the block entity stored at the
 * position.
 */
package com.obmeren.blocks;

import com.obmeren.axolotl.AxolotlForge;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * Block for the axolotl forge. It creates an AxolotlForge block entity, which ticks on both sides like the
 * houses; AxolotlForge.tick itself returns early on the client.
 */
public class AxolotlForgeBlock extends class_2248 implements class_2343 {
    public AxolotlForgeBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AxolotlForge(pos, state);
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The instanceof test skips the call when the position holds no AxolotlForge, so
        // method_17355 only ever gets a forge.
        if (!world.field_9236 && world.method_8321(pos) instanceof AxolotlForge blockEntity) {
            player.method_17355(blockEntity);
        }
        return class_1269.field_5812;
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // One lambda serves every world, state and type, with no check of field_9236. Its
        // instanceof test drops any block entity that is not a forge.
        return (w, pos, s, be) -> {
            if (be instanceof AxolotlForge blockEntity) {
                AxolotlForge.tick(w, pos, s, blockEntity);
            }
        };
    }
}
