package com.obmeren.blocks;

import com.obmeren.axolotl.AxolotlAnalyzer;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Block for the axolotl analyzer. It creates an AxolotlAnalyzer block entity, which does not tick.
 */
public class AxolotlAnalyzerBlock extends class_2248 implements class_2343 {
    public AxolotlAnalyzerBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AxolotlAnalyzer(pos, state);
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Like the houses, only the server opens the screen, while both sides return success.
        if (!world.field_9236 && world.method_8321(pos) instanceof AxolotlAnalyzer analyzer) {
            player.method_17355(analyzer);
        }
        return class_1269.field_5812;
    }
}
