/*
 * Runs an incubator block entity with five slots. A spawn item in slot 0 hatches into a baby in
 * slot 1, which grows into an adult in slot 2. Buckets in slot 3 fill the liquid levels that feed
 * both steps, and fish in slot 4 speed them up. The static tick drives all of this on the server:
 * each tick it builds the result stack with its genes and advances progress only while that result
 * could join the output slot. Progress and liquid levels are shared with the screen through the
 * property delegate and saved with the inventory in the tag.
 */
package com.obmeren.axolotl;

import com.obmeren.V1axolostry;
import com.obmeren.items.AxolotlItem;
import com.obmeren.items.AxolotlItems;
import com.obmeren.items.AxolotlSpawnItem;
import com.obmeren.items.BabyAxolotlItem;
import com.obmeren.items.BabyAxolotlItems;
import com.obmeren.screen.IncubatorScreenHandler;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_7225;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

public class Incubator extends class_2586 implements class_3908 {
    /**
     * Slot 0: spawn d'axolotl à couver
     * Slot 1: axolotl "bébé"
     * Slot 2: axolotl "adulte"
     * Slot 3: seau d'eau ou de lave pour alimenter la machine
     * Slot 4: poisson pour accélérer la machine
     */
    private final class_1277 inventory = new class_1277(5) {

        // Forwards every inventory change to the block entity's own change handling, so slot edits
        // made through the screen also reach the block entity.
        @Override
        public void method_5431() {
            super.method_5431();
            Incubator.this.method_5431();
        }
    };
    public class_1263 getInventory() { return inventory; }
    /**
     * Liquid levels share the 8000 maximum reported to the screen. A bucket adds 1000, a hatch
     * takes 50 and a grow takes 100.
     */
    private int waterLevel = 0;
    private int lavaLevel = 0;
    private int hatchProgress = 0;
    private int growProgress = 0;
    private int fishConsumptionTimer = 0;

    /**
     * Indices 0 to 7 alternate between value and maximum. Odd indices return fixed maxima and are
     * ignored by the setter; the size of 8 covers all of them.
     */
    private final class_3913 propertyDelegate = new class_3913() {
        @Override
        public int method_17390(int index) {
            switch (index) {
                case 0: return hatchProgress;
                case 1: return 600; // max hatch progress
                case 2: return growProgress;
                case 3: return 1200; // max grow progress
                case 4: return waterLevel;
                case 5: return 8000; // max water level
                case 6: return lavaLevel;
                case 7: return 8000; // max lava level
                default: return 0;
            }
        }

        @Override
        public void method_17391(int index, int value) {
            switch (index) {
                case 0: hatchProgress = value; break;
                case 2: growProgress = value; break;
                case 4: waterLevel = value; break;
                case 6: lavaLevel = value; break;
            }
        }

        @Override
        public int method_17389() { return 8; }
    };
    public Incubator(class_2338 pos, class_2680 state) {
        super(V1axolostry.INCUBATOR_ENTITY, pos, state);
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, Incubator blockEntity) {
        // Only the server side runs the machine; on the client the method returns at once.
        if(world.field_9236) return;

        // === Water / Lava bucket ===
        class_1799 bucket = blockEntity.inventory.method_5438(3);
        // The 7000 limit keeps the level at or below 8000 after adding 1000. Water is tested
        // first, so at most one bucket is used per tick, and the slot is replaced by a new
        // one-item stack.
        if(bucket.method_31574(class_1802.field_8705) && blockEntity.waterLevel <= 7000) {
            blockEntity.waterLevel += 1000;
            blockEntity.inventory.method_5447(3, new class_1799(class_1802.field_8550));
        } else if(bucket.method_31574(class_1802.field_8187) && blockEntity.lavaLevel <= 7000) {
            blockEntity.lavaLevel += 1000;
            blockEntity.inventory.method_5447(3, new class_1799(class_1802.field_8550));
        }

        // === Slots ===
        class_1799 spawnItemStack = blockEntity.inventory.method_5438(0);
        class_1799 babyStack      = blockEntity.inventory.method_5438(1);
        class_1799 adultStack     = blockEntity.inventory.method_5438(2);
        class_1799 fishStack      = blockEntity.inventory.method_5438(4);

        // Without fish, hatching takes 600 / 4 = 150 ticks and growing takes 1200 / 4 = 300. With
        // any fish in slot 4 these halve to 75 and 150.
        int speed = !fishStack.method_7960() ? 8 : 4; // 2x vitesse de base
        boolean consumedAnyFish = false;

        // === Hatching ===
        if(!spawnItemStack.method_7960() && spawnItemStack.method_7909() instanceof AxolotlSpawnItem spawnItem) {
            String habitat = spawnItem.getSpecies().getHabitat();
            // Only a lava habitat needs lava; every other habitat draws on water. Any level above
            // 0 is enough, even one below the amount a finished step uses.
            boolean hasLiquid = (habitat.equals("lava") && blockEntity.lavaLevel > 0)
                             || (!habitat.equals("lava") && blockEntity.waterLevel > 0);

            if(hasLiquid) {
                // The baby stack and its genes are built every tick only to test stacking; genes
                // not stored on the spawn are stored there once, so each tick builds the same baby.
                class_1799 babyResult = new class_1799(BabyAxolotlItems.BABY_AXOLOTLS.get(spawnItem.getSpecies().getId()));

                // Lecture des données custom du spawn
                class_2487 spawnNbt = spawnItemStack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();

                AxolotlOffspring genes;
                // Stored genes take priority. Next comes an averaged and mutated child of both
                // stored parents. Otherwise the genes are random for the species, which is also
                // the case when only one parent tag exists.
                if(spawnNbt.method_10545("genes")) {
                    genes = AxolotlOffspring.fromNbt(spawnNbt.method_10562("genes"));
                } else if(spawnNbt.method_10545("parent1_genes") && spawnNbt.method_10545("parent2_genes")) {
                    AxolotlOffspring p1 = AxolotlOffspring.fromNbt(spawnNbt.method_10562("parent1_genes"));
                    AxolotlOffspring p2 = AxolotlOffspring.fromNbt(spawnNbt.method_10562("parent2_genes"));
                    genes = AxolotlOffspring.inherit(p1, p2);
                    genes.mutate();
                } else {
                    genes = AxolotlOffspring.random(spawnItem.getSpecies());
                }
                if(!spawnNbt.method_10545("genes")) {
                    class_2487 genesNbt = new class_2487();
                    genes.writeNbt(genesNbt);
                    spawnNbt.method_10566("genes", genesNbt);
                    // Genes are written back only when newly made, so later ticks read the stored
                    // genes and do not repeat the mutation or random draws.
                    spawnItemStack.method_57379(class_9334.field_49628, class_9279.method_57456(spawnNbt));
                }

                // Resets current offspring to the maximum, so every baby starts with a full count
                // whatever was stored.
                genes.setOffspring(genes.getMaxOffspring());
                ((BabyAxolotlItem) babyResult.method_7909()).addGenesToStack(babyResult, genes);

                // Vérifie si on peut ajouter au slot
                if(canStack(babyStack, babyResult)) {
                    // Progress advances only while the output slot can take this exact stack. A
                    // full or mismatched slot resets progress to 0 on every tick.
                    blockEntity.hatchProgress += speed;
                    if(speed > 4) consumedAnyFish = true;

                    // Reaching 600 finishes one hatch. It uses 50 of the matching liquid, clamped
                    // at 0, places or adds one baby, and takes one spawn item.
                    if(blockEntity.hatchProgress >= 600) {
                        blockEntity.hatchProgress = 0;

                        if(habitat.equals("lava")) blockEntity.lavaLevel = Math.max(0, blockEntity.lavaLevel - 50);
                        else blockEntity.waterLevel = Math.max(0, blockEntity.waterLevel - 50);

                        // An empty slot takes the built stack itself. Otherwise canStack has
                        // already matched the item and component data, so incrementing the count
                        // keeps the genes correct.
                        if(babyStack.method_7960()) blockEntity.inventory.method_5447(1, babyResult);
                        else babyStack.method_7933(1);

                        spawnItemStack.method_7934(1);
                    }
                } else {
                    blockEntity.hatchProgress = 0;
                }
            } else {
                blockEntity.hatchProgress = 0;
            }
        } else {
            blockEntity.hatchProgress = 0;
        }

        // === Growing ===
        if(!babyStack.method_7960() && babyStack.method_7909() instanceof BabyAxolotlItem babyItem) {
            String habitat = babyItem.getSpecies().getHabitat();
            boolean hasLiquid = (habitat.equals("lava") && blockEntity.lavaLevel > 0)
                             || (!habitat.equals("lava") && blockEntity.waterLevel > 0);

            if(hasLiquid) {
                class_1799 adultResult = new class_1799(AxolotlItems.AXOLOTLS.get(babyItem.getSpecies().getId()));
                AxolotlOffspring genes = babyItem.getGenes(babyStack);
                // A baby without stored genes gets random genes once, stored on its stack, so the
                // adults it grows into stack with each other.
                if(genes == null) {
                    genes = AxolotlOffspring.random(babyItem.getSpecies());
                    babyItem.addGenesToStack(babyStack, genes);
                }
                ((AxolotlItem) adultResult.method_7909()).addGenesToStack(adultResult, genes);

                // Follows the same rule as hatching: growing stops and resets while the adult slot
                // holds a different or full stack.
                if(canStack(adultStack, adultResult)) {
                    blockEntity.growProgress += speed;
                    if(speed > 4) consumedAnyFish = true;

                    // A finished grow uses 100 liquid, clamped at 0, places or increments one
                    // adult, and removes one baby from slot 1.
                    if(blockEntity.growProgress >= 1200) {
                        blockEntity.growProgress = 0;

                        if(habitat.equals("lava")) blockEntity.lavaLevel = Math.max(0, blockEntity.lavaLevel - 100);
                        else blockEntity.waterLevel = Math.max(0, blockEntity.waterLevel - 100);

                        if(adultStack.method_7960()) blockEntity.inventory.method_5447(2, adultResult);
                        else adultStack.method_7933(1);

                        babyStack.method_7934(1);
                    }
                } else {
                    blockEntity.growProgress = 0;
                }
            } else {
                blockEntity.growProgress = 0;
            }
        } else {
            blockEntity.growProgress = 0;
        }

        // === Fish consumption ===
        if(consumedAnyFish) {
            // Counts ticks in which hatching or growing advanced with fish, once per tick even if
            // both did. One fish is removed every 100 such ticks.
            blockEntity.fishConsumptionTimer++;
            if(blockEntity.fishConsumptionTimer >= 100) {
                blockEntity.fishConsumptionTimer = 0;
                fishStack.method_7934(1);
            }
        }

        // === Mark dirty / update ===
        blockEntity.method_5431();
        // The change mark is set every tick, but listeners of the block are notified only when
        // world time is a multiple of 20.
        if(world.method_8510() % 20 == 0) {
            world.method_8413(pos, state, state, 3);
        }
    }

    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries) {
        // The initial client data is the same tag that saving builds, so the liquid levels,
        // progress and inventory reach the client too.
        return method_38244(registries);
    }

    // Vrai si result peut s'ajouter au stack existant
    private static boolean canStack(class_1799 existing, class_1799 result) {
        // An empty slot accepts anything. Otherwise the item and component data must match and the
        // count must be below the stack's maximum, which is why each built result must carry
        // identical genes on every tick.
        if (existing.method_7960()) return true;
        return class_1799.method_31577(existing, result) && existing.method_7947() < existing.method_7914();
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("block.v1axolostry.incubator");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // The screen handler is handed this block entity's own inventory and delegate instances.
        return new IncubatorScreenHandler(syncId, playerInventory, inventory, propertyDelegate);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        nbt.method_10569("WaterLevel", waterLevel);
        nbt.method_10569("LavaLevel", lavaLevel);
        nbt.method_10569("HatchProgress", hatchProgress);
        nbt.method_10569("GrowProgress", growProgress);
        nbt.method_10569("FishTimer", fishConsumptionTimer);
        // These keys must match the ones read in method_11014 below.
        class_1262.method_5426(nbt, invToList(), registries);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        waterLevel = nbt.method_10550("WaterLevel");
        lavaLevel = nbt.method_10550("LavaLevel");
        hatchProgress = nbt.method_10550("HatchProgress");
        growProgress = nbt.method_10550("GrowProgress");
        fishConsumptionTimer = nbt.method_10550("FishTimer");
        // A fresh list of five empty stacks is filled from the tag and then copied slot by slot,
        // so slots absent from the tag end up empty.
        class_2371<class_1799> list = class_2371.method_10213(inventory.method_5439(), class_1799.field_8037);
        class_1262.method_5429(nbt, list, registries);
        for (int i = 0; i < list.size(); i++) inventory.method_5447(i, list.get(i));
    }

    private class_2371<class_1799> invToList() {
        // Copies the stack references into a list sized to the inventory for the save call.
        class_2371<class_1799> list = class_2371.method_10213(inventory.method_5439(), class_1799.field_8037);
        for (int i = 0; i < inventory.method_5439(); i++) {
            list.set(i, inventory.method_5438(i));
        }
        return list;
    }
}
