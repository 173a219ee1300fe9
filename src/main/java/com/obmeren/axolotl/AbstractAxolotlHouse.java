/*
 * Runs a slot-based axolotl machine on the server side. Two parent axolotls in slots 0 and 1 breed
 * into an embryo in slot 2, and that embryo then yields species drops and spawn items into output
 * slots 3 to 7. The static tick drives each pass in a fixed order: fluid intake from slot 9,
 * partner linking, life drain every 20 calls using fish from slot 8, breeding, a liquid check that
 * can stop the pass, and finally production. The fluid levels, breedingProgress and resourceTimer
 * are shared between these steps, saved to NBT and shown on the screen through propertyDelegate.
 * Subclasses supply the capacities and the module hooks.
 */
package com.obmeren.axolotl;

import com.obmeren.items.AxolotlEmbryoItem;
import com.obmeren.items.AxolotlItem;
import com.obmeren.items.AxolotlItems;

import java.util.Random;

import net.minecraft.class_1262;
import net.minecraft.class_1277;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public abstract class AbstractAxolotlHouse extends class_2586 implements class_3908 {
    /**
     * Slot layout: 0 and 1 hold parents, 2 the embryo, 3 to 7 the output, 8 fish and 9 fluid
     * input. Subclasses may use more slots, such as slot 10.
     */
    protected final class_1277 inventory;
    /**
     * Counts up to 60 while parents breed. While an embryo is present it is reused as egg progress
     * up to 300. Because one field serves both, the screen value in propertyDelegate divides by
     * whichever limit applies.
     */
    protected double breedingProgress = 0;
    /**
     * Grows by getSpeedBonus on each production pass and triggers a drop round once it reaches the
     * embryo's generation speed.
     */
    protected double resourceTimer = 0;
    protected int waterLevel = 0;
    protected int lavaLevel = 0;
    protected int honeyLevel = 0;
    /**
     * Counts tick calls while an embryo is present; processLife runs on every 20th call.
     */
    protected int lifeTickCounter = 0;
    /**
     * Counts the processLife calls that see fish; one fish is eaten on every 5th.
     */
    protected int fishEffectTimer = 0;

    /**
     * Gives the screen five integers: the three fluid levels, the average life percent, and
     * breeding progress as a percentage.
     */
    protected final class_3913 propertyDelegate = new class_3913() {
        @Override
        public int method_17390(int index) {
            return switch (index) {
                case 0 -> waterLevel;
                case 1 -> lavaLevel;
                case 2 -> honeyLevel;
                case 3 -> getAverageLifePercent();
                case 4 -> {
                    boolean hasEmbryo = !inventory.method_5438(2).method_7960();
                    // With an embryo, progress runs to 300, otherwise to 60. For example, 45
                    // without an embryo shows 75.
                    yield (int) (breedingProgress * 100.0 / (hasEmbryo ? 300.0 : 60.0));
                }
                default -> 0;
            };
        }

        // Index 3 is derived, so it is ignored here, as is any unknown index.
        @Override
        public void method_17391(int index, int value) {
            switch (index) {
                case 0 -> waterLevel = value;
                case 1 -> lavaLevel = value;
                case 2 -> honeyLevel = value;
                case 4 -> breedingProgress = value;
            }
        }

        @Override
        public int method_17389() {
            return 5;
        }
    };

    public AbstractAxolotlHouse(class_2591<?> type, class_2338 pos, class_2680 state, int invSize) {
        super(type, pos, state);
        // The anonymous subclass forwards each change notification to the house's own method_5431,
        // so slot edits reach the house as well.
        this.inventory = new class_1277(invSize) {
            @Override
            public void method_5431() {
                super.method_5431();
                AbstractAxolotlHouse.this.method_5431();
            }
        };
    }

    /**
     * Returns the integer average of life percent over the parents that have genes; for example,
     * 70 and 45 give 57. The embryo's value counts only when neither parent contributes, and 0
     * means nothing with genes is present.
     */
    public int getAverageLifePercent() {
        class_1799 s1 = inventory.method_5438(0), s2 = inventory.method_5438(1), embryo = inventory.method_5438(2);
        int sum = 0, count = 0;

        if (s1.method_7909() instanceof AxolotlItem i1) {
            var g1 = i1.getGenes(s1);
            if (g1 != null) {
                sum += g1.getLifePercent();
                count++;
            }
        }
        if (s2.method_7909() instanceof AxolotlItem i2) {
            var g2 = i2.getGenes(s2);
            if (g2 != null) {
                sum += g2.getLifePercent();
                count++;
            }
        }

        if (count == 0 && !embryo.method_7960() && embryo.method_31574(AxolotlItems.AXOLOTL_EMBRYO)) {
            var embryoGenes = AxolotlEmbryoItem.getGenes(embryo);
            if (embryoGenes != null) {
                return embryoGenes.getLifePercent();
            }
        }

        return count > 0 ? (sum / count) : 0;
    }

    /**
     * Two species are compatible only when both exist and share the same habitat string; a null
     * side is never compatible.
     */
    public static boolean areSpeciesCompatible(AxolotlSpecies s1, AxolotlSpecies s2) {
        if (s1 == null || s2 == null) return false;
        return s1.getHabitat().equals(s2.getHabitat());
    }

    /**
     * Step order matters. Fluids are taken in before the liquid check, and breeding runs before
     * production, so an embryo made this tick is read back from slot 2 by processProduction.
     * Returns early when world.field_9236 is set or when no parent or embryo is present.
     */
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, AbstractAxolotlHouse house) {
        if (world.field_9236) return;
        house.handleFluidInput();

        class_1799 s1 = house.inventory.method_5438(0), s2 = house.inventory.method_5438(1);
        class_1799 embryo = house.inventory.method_5438(2), fish = house.inventory.method_5438(8);

        boolean hasP1 = s1.method_7909() instanceof AxolotlItem;
        boolean hasP2 = s2.method_7909() instanceof AxolotlItem;
        boolean hasEmbryo = !embryo.method_7960() && embryo.method_31574(AxolotlItems.AXOLOTL_EMBRYO);

        if (!hasP1 && !hasP2 && !hasEmbryo) return;

        // Genes may be null even for an axolotl item, and later steps guard on that.
        var g1 = hasP1 ? ((AxolotlItem) s1.method_7909()).getGenes(s1) : null;
        var g2 = hasP2 ? ((AxolotlItem) s2.method_7909()).getGenes(s2) : null;

        // Partner linking & species check
        boolean partnerCompatible = true;
        if (hasP1 && hasP2 && g1 != null && g2 != null) {
            // Rewrites both stacks only when the two ids do not already point at each other, so a
            // linked pair is not rewritten on every tick.
            if (!g1.getAxolotlId().equals(g2.getPartnerId()) || !g2.getAxolotlId().equals(g1.getPartnerId())) {
                g1.setPartnerId(g2.getAxolotlId());
                g2.setPartnerId(g1.getAxolotlId());
                ((AxolotlItem) s1.method_7909()).addGenesToStack(s1, g1);
                ((AxolotlItem) s2.method_7909()).addGenesToStack(s2, g2);
            }
            // Compatibility is checked on every pass that has two gene-bearing parents, whether
            // they were just linked or not.
            partnerCompatible = areSpeciesCompatible(((AxolotlItem) s1.method_7909()).getSpecies(),
                    ((AxolotlItem) s2.method_7909()).getSpecies());
        }

        // Life Logic (Every 20 ticks)
        if (hasEmbryo) {
            house.lifeTickCounter++;
            if (house.lifeTickCounter >= 20) {
                house.lifeTickCounter = 0;
                // tick passes false for both parent flags, so in this call only the fish and
                // embryo parts of processLife take effect.
                house.processLife(false, false, g1, g2, s1, s2, embryo, fish);
            }
        } else {
            house.lifeTickCounter = 0; // Remise à zéro si pas d'embryon
        }

        // Breeding Logic
        boolean isBreeding = hasP1 && hasP2 && partnerCompatible && !hasEmbryo && g1 != null && g2 != null
                && g1.isMale() != g2.isMale();
        // Progress counts tick calls, so a pair needs 60 qualifying calls in a row. Any break
        // without an embryo resets progress to 0; with an embryo the value is kept for egg
        // progress.
        if (isBreeding) {
            house.breedingProgress++;
            // After 60 breeding ticks both parents are used up and become one embryo in slot 2.
            // This also ends breeding because hasEmbryo then holds.
            if (house.breedingProgress >= 60) {
                // The embryo records s1's species as parent 1, and processProduction later uses
                // that species to choose which drops are produced.
                AxolotlOffspring resultGenes = AxolotlOffspring.inherit(g1, g2);
                class_1799 newEmbryo = new class_1799(AxolotlItems.AXOLOTL_EMBRYO);
                AxolotlEmbryoItem.setGenes(newEmbryo, ((AxolotlItem) s1.method_7909()).getSpecies(), ((AxolotlItem) s2.method_7909()).getSpecies(), resultGenes);

                house.inventory.method_5447(2, newEmbryo);
                house.inventory.method_5447(0, class_1799.field_8037);
                house.inventory.method_5447(1, class_1799.field_8037);
                house.breedingProgress = 0;
                world.method_8413(pos, state, state, 3); // Sync GUI immédiat
            }
        } else if (!hasEmbryo) house.breedingProgress = 0;

        // Stop when a required liquid is missing
        if ((hasP1 || hasP2 || hasEmbryo) && house.isMissingRequiredLiquid(g1, g2)) return;

        house.processProduction(hasP1, hasP2, g1, g2, s1, s2);
        house.method_5431();
        // Sends a block update only when the world time value is a multiple of 20, not on every
        // pass.
        if (world.method_8510() % 20 == 0) world.method_8413(pos, state, state, 3);
    }

    /**
     * Both the sync packet and the initial tag are built from this block entity's own data through
     * method_38244.
     */
    public class_2596<class_2602> method_38235() { return class_2622.method_38585(this); }
    public class_2487 method_16887(class_7225.class_7874 registryLookup) { return method_38244(registryLookup); }

    /**
     * Returns true if either parent's genes or the slot-2 embryo need a fluid whose level is 0 or
     * less. This stops the tick before production, but life and breeding have already run by then.
     */
    protected boolean isMissingRequiredLiquid(AxolotlOffspring g1, AxolotlOffspring g2) {
        if (g1 != null && needsMissingLiquid(g1)) return true;
        if (g2 != null && needsMissingLiquid(g2)) return true;
        class_1799 embryo = inventory.method_5438(2);
        if (embryo.method_31574(AxolotlItems.AXOLOTL_EMBRYO)) {
            var embryoGenes = AxolotlEmbryoItem.getGenes(embryo);
            if (embryoGenes != null && needsMissingLiquid(embryoGenes)) return true;
        }
        return false;
    }

    /**
     * Habitats other than water, lava and honey never block production.
     */
    protected boolean needsMissingLiquid(AxolotlOffspring g) {
        String hab = g.getHabitat();
        if (hab.equals("water")) return waterLevel <= 0;
        if (hab.equals("lava")) return lavaLevel <= 0;
        if (hab.equals("honey")) return honeyLevel <= 0;
        return false;
    }

    /**
     * The level checks keep each fluid within its cap: with a 9000 cap, water is accepted at 8000
     * (reaching 9000) but not at 8001. Water and lava replace the whole slot with a field_8550
     * stack, while honey removes one item and sends a field_8469 item to the output slots.
     */
    protected void handleFluidInput() {
        class_1799 fluidSlot = inventory.method_5438(9);
        if (fluidSlot.method_7960()) return;
        if (fluidSlot.method_31574(class_1802.field_8705) && waterLevel <= getMaxWaterCapacity() - 1000) {
            waterLevel += 1000; inventory.method_5447(9, new class_1799(class_1802.field_8550));
        } else if (fluidSlot.method_31574(class_1802.field_8187) && lavaLevel <= getMaxLavaCapacity() - 1000) {
            lavaLevel += 1000; inventory.method_5447(9, new class_1799(class_1802.field_8550));
        } else if (fluidSlot.method_31574(class_1802.field_20417) && honeyLevel <= getMaxHoneyCapacity() - 333) {
            honeyLevel += 333; fluidSlot.method_7934(1); addToOutput(new class_1799(class_1802.field_8469));
        }
    }

    /**
     * Base capacities and hooks; subclasses can override these and the module hooks below.
     */
    protected int getMaxWaterCapacity() { return 9000; }
    protected int getMaxLavaCapacity() { return 9000; }
    protected int getMaxHoneyCapacity() { return 9000; }
    protected boolean hasLifeModule() { return false; }
    protected double getSpeedBonus() { return 1.0; }

    // Hooks Modules
    protected boolean hasLuckModule() { return false; }
    protected boolean hasGeneStabilizer() { return false; }

    /**
     * Each call applies one step of life drain. It takes 1 point per axolotl or embryo, skipped at
     * random half the time with a life module, and adds 4 when a fish was eaten. For example,
     * remaining life 10 with fish and no module becomes 13.
     */
    protected void processLife(boolean hasP1, boolean hasP2, AxolotlOffspring g1, AxolotlOffspring g2, class_1799 s1, class_1799 s2, class_1799 embryo, class_1799 fish) {
        // consumeFish is called at most once per pass, so a single fish bonus applies to all
        // three.
        boolean fishConsumed = !fish.method_7960() && consumeFish(fish);
        int lifeBonus = fishConsumed ? 4 : 0;
        boolean hasLife = hasLifeModule();

        if (hasP1 && g1 != null) {
            int decrement = (hasLife && field_11863.field_9229.method_43056()) ? 0 : 1;
            g1.setRemainingLife(Math.max(0, g1.getRemainingLife() - decrement + lifeBonus));
            // When a parent dies its slot is cleared, and the surviving partner's life is doubled
            // and it is marked sterile.
            if (g1.getRemainingLife() <= 0) {
                inventory.method_5447(0, class_1799.field_8037);
                if (hasP2 && g2 != null) {
                    g2.setRemainingLife(g2.getRemainingLife() * 2);
                    g2.setSterile(true);
                }
            } else ((AxolotlItem) s1.method_7909()).addGenesToStack(s1, g1);
        }

        // Runs after the first parent's branch, so any doubling caused by that parent's death is
        // included before this decrement.
        if (hasP2 && g2 != null) {
            int decrement = (hasLife && field_11863.field_9229.method_43056()) ? 0 : 1;
            g2.setRemainingLife(Math.max(0, g2.getRemainingLife() - decrement + lifeBonus));
            if (g2.getRemainingLife() <= 0) {
                inventory.method_5447(1, class_1799.field_8037);
                if (hasP1 && g1 != null) {
                    g1.setRemainingLife(g1.getRemainingLife() * 2);
                    g1.setSterile(true);
                }
            } else ((AxolotlItem) s2.method_7909()).addGenesToStack(s2, g2);
        }

        if (!embryo.method_7960() && embryo.method_31574(AxolotlItems.AXOLOTL_EMBRYO)) {
            var embryoGenes = AxolotlEmbryoItem.getGenes(embryo);
            if (embryoGenes != null) {
                int decrement = (hasLife && field_11863.field_9229.method_43056()) ? 0 : 1;
                embryoGenes.setRemainingLife(Math.max(0, embryoGenes.getRemainingLife() - decrement + lifeBonus));
                // A dead embryo is removed; otherwise its updated genes are written back with both
                // parent species kept.
                if (embryoGenes.getRemainingLife() <= 0) inventory.method_5447(2, class_1799.field_8037);
                else {
                    AxolotlEmbryoItem.setGenes(embryo, AxolotlEmbryoItem.getParent1(embryo), AxolotlEmbryoItem.getParent2(embryo), embryoGenes);
                    inventory.method_5447(2, embryo);
                }
            }
        }
    }

    /**
     * Example for drops: generation speed 200 with speed bonus 2 gives a drop round every 100
     * passes. Example for eggs: lifespan 150 gives 3000 ticks, 75% of that is 2250, and split over
     * 5 offspring that is 450 ticks per egg. Progress then grows by about 0.667 per pass, so an
     * egg comes after 450 passes, or 225 with the bonus.
     */
    protected void processProduction(boolean hasP1, boolean hasP2, AxolotlOffspring g1, AxolotlOffspring g2, class_1799 s1, class_1799 s2) {
        class_1799 embryoStack = inventory.method_5438(2);
        if (!embryoStack.method_7960() && embryoStack.method_31574(AxolotlItems.AXOLOTL_EMBRYO)) {
            AxolotlOffspring embryoGenes = AxolotlEmbryoItem.getGenes(embryoStack);
            AxolotlSpecies activeSpecies = AxolotlEmbryoItem.getParent1(embryoStack);
            if (embryoGenes != null && activeSpecies != null) {
                double speedMod = getSpeedBonus();
                boolean hasLuck = hasLuckModule();
                boolean hasStab = hasGeneStabilizer();

                resourceTimer += speedMod;
                if (resourceTimer >= embryoGenes.getGenerationSpeed()) {
                    // The timer resets to 0 when it triggers, so any excess over the threshold is
                    // lost.
                    resourceTimer = 0;
                    generateMultiProduction(activeSpecies, embryoGenes.getFertility(), hasLuck);
                }

                if (embryoGenes.getOffspring() > 0) {
                    double totalLifeTicks = embryoGenes.getLifespan() * 20.0;
                    double ticksPerEgg = (totalLifeTicks * 0.75) / Math.max(1, embryoGenes.getMaxOffspring());
                    // The 20-tick floor caps the gain at 15 per pass, so an egg needs at least 20
                    // passes at normal speed.
                    double increment = 300.0 / Math.max(20.0, ticksPerEgg);
                    breedingProgress += (increment * speedMod);
                    if (breedingProgress >= 300.0) {
                        // If the egg cannot be output, progress stays at or above 300 and the
                        // attempt repeats on the next pass.
                        if (produceEmbryoEgg(embryoStack, hasLuck, hasStab)) breedingProgress = 0;
                    }
                } else breedingProgress = 0;
            }
        }
    }

    /**
     * Counts calls and eats one fish on every 5th, returning true only then. At one processLife
     * call per 20 ticks, that is one fish per 100 ticks.
     */
    protected boolean consumeFish(class_1799 fish) {
        fishEffectTimer++;
        if (fishEffectTimer >= 5) {
            fishEffectTimer = 0;
            fish.method_7934(1);
            return true;
        }
        return false;
    }

    /**
     * Each drop value is a percent scaled by fertility: the whole part is given outright, and the
     * fraction is a chance for one more item. For example, 150 with fertility 1.5 gives 2.25, so 2
     * items plus a 25% chance of a third.
     */
    protected void generateMultiProduction(AxolotlSpecies species, float fertility, boolean luck) {
        if (species.getDrops() == null) return;
        Random rand = new Random();
        for (var entry : species.getDrops().entrySet()) {
            float totalChance = (entry.getValue() / 100f) * fertility;
            int count = (int) totalChance + (rand.nextFloat() < (totalChance % 1) ? 1 : 0);
            if (count > 0) {
                String dropKey = entry.getKey();
                // Keys without a namespace are looked up under v1axolostry.
                class_2960 id = dropKey.contains(":") ? class_2960.method_60654(dropKey) : class_2960.method_60655("v1axolostry", dropKey);
                class_1799 stack = new class_1799(class_7923.field_41178.method_10223(id), count);
                // Ids that resolve to an empty stack are skipped.
                if (!stack.method_7960()) addToOutput(stack);
            }
        }
    }

    /**
     * Returns true only if the spawn stack fit in the output. Only then is one offspring used, the
     * embryo written back to slot 2 and a block update sent, so a full output leaves the embryo
     * unchanged.
     */
    protected boolean produceEmbryoEgg(class_1799 embryo, boolean luck, boolean stabilizer) {
        var embryoGenes = AxolotlEmbryoItem.getGenes(embryo);
        var s1 = AxolotlEmbryoItem.getParent1(embryo);
        var s2 = AxolotlEmbryoItem.getParent2(embryo);
        if (embryoGenes == null || s1 == null || s2 == null || embryoGenes.getOffspring() <= 0) return false;

        AxolotlSpecies childSpecies = AxolotlRegistry.getBreedingResult(s1, s2);

        // With the luck module, there is a 70% chance of getting two eggs instead of one.
        int count = (luck && new Random().nextFloat() < 0.7f) ? 2 : 1;
        class_1799 eggs = new class_1799(AxolotlItems.SPAWNS.get(childSpecies.getId()), count);
        // The stack's existing component tag is taken, gains a genes compound, and is then set
        // back on the stack.
        class_2487 nbt = eggs.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
        class_2487 genesNbt = new class_2487();

        // Child genes inherit from the embryo, using it as both parents, and then mutate unless
        // the stabilizer is present.
        AxolotlOffspring childGenes = AxolotlOffspring.inherit(embryoGenes, embryoGenes);
        if (!stabilizer) childGenes.mutate();

        childGenes.writeNbt(genesNbt);
        nbt.method_10566("genes", genesNbt);
        eggs.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

        if (addToOutput(eggs)) {
            embryoGenes.useOffspring();
            AxolotlEmbryoItem.setGenes(embryo, s1, s2, embryoGenes);
            inventory.method_5447(2, embryo);
            if (field_11863 != null) field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
            return true;
        }
        return false;
    }

    /**
     * Works on a copy. It first tops up matching stacks in slots 3 to 7 up to their max size, then
     * puts the rest into the first empty slot. A false result means no empty slot was left, though
     * part of the stack may already have been merged.
     */
    protected boolean addToOutput(class_1799 stack) {
        class_1799 copy = stack.method_7972();
        for (int i = 3; i <= 7; i++) {
            class_1799 existing = inventory.method_5438(i);
            if (!existing.method_7960() && class_1799.method_31577(existing, copy)) {
                int canAdd = Math.min(copy.method_7947(), existing.method_7914() - existing.method_7947());
                existing.method_7933(canAdd); copy.method_7934(canAdd);
                if (copy.method_7960()) return true;
            }
        }
        for (int i = 3; i <= 7; i++) {
            if (inventory.method_5438(i).method_7960()) {
                inventory.method_5447(i, copy); return true;
            }
        }
        return false;
    }

    @Override public abstract class_2561 method_5476();

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 l) {
        super.method_11007(nbt, l);
        nbt.method_10549("BreedingProgress", breedingProgress);
        nbt.method_10549("ResourceTimer", resourceTimer);
        nbt.method_10569("WaterLevel", waterLevel); nbt.method_10569("LavaLevel", lavaLevel); nbt.method_10569("HoneyLevel", honeyLevel);
        class_1262.method_5426(nbt, invToList(), l);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 l) {
        super.method_11014(nbt, l);
        breedingProgress = nbt.method_10574("BreedingProgress");
        resourceTimer = nbt.method_10574("ResourceTimer");
        waterLevel = nbt.method_10550("WaterLevel"); lavaLevel = nbt.method_10550("LavaLevel"); honeyLevel = nbt.method_10550("HoneyLevel");
        class_2371<class_1799> list = class_2371.method_10213(inventory.method_5439(), class_1799.field_8037);
        class_1262.method_5429(nbt, list, l);
        for (int i = 0; i < list.size(); i++) inventory.method_5447(i, list.get(i));
    }

    /**
     * Copies each slot's stack, in order, into a list sized to the inventory for saving.
     */
    private class_2371<class_1799> invToList() {
        class_2371<class_1799> list = class_2371.method_10213(inventory.method_5439(), class_1799.field_8037);
        for (int i=0; i<inventory.method_5439(); i++) list.set(i, inventory.method_5438(i));
        return list;
    }
}
