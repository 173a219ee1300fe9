package com.obmeren.axolotl;

import com.obmeren.V1axolostry;
import com.obmeren.items.AxolotlItem;
import com.obmeren.items.AxolotlItems;
import com.obmeren.items.BabyAxolotlItem;
import com.obmeren.items.BabyAxolotlItems;
import com.obmeren.recipe.BreedingRecipe;
import com.obmeren.recipe.GenerationRule;
import com.obmeren.screen.AxolotlHouseScreenHandler;

import net.minecraft.class_1262;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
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
import net.minecraft.class_2960;
import net.minecraft.class_3908;
import net.minecraft.class_5819;
import net.minecraft.class_7225;

/**
 * Axolotl House block entity that stores axolotl data
 */
public class AxolotlHouse extends class_2586 implements class_3908 {

    private AxolotlSpecies species;
    private AxolotlOffspring genes;
    private int population = 0;
    private int maxPopulation = 3;
    private int tickCounter = 0;
    private int breedingStartTime = -1; // Time in ticks when breeding started
    private int breedingTimer = 0; // Timer tick counter
    private int waterLevel = 0; // Water level in millibuckets (6000 = full)
    private int fishConsumptionTimer = 0; // Timer for fish piece consumption

    // Inventory slots: 0 = baby slot 1, 1 = adult slot, 2 = baby slot 2, 3-4 = offspring slots, 5-12 = paw slots, 9 = bucket slot, 8 = fish slot
    private final class_1277 inventory = new class_1277(13);

    public AxolotlHouse(class_2338 pos, class_2680 state) {
        super(V1axolostry.AXOLOTL_HOUSE_ENTITY, pos, state);
    }
    
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, AxolotlHouse entity) {
        if (world.field_9236) return;
        
        // Check for water bucket in slot 9
        class_1799 bucketStack = entity.inventory.method_5438(9);
        // A full water bucket adds 1000 millibuckets only while the level is below 6000; at 5500
        // it tops out at 6000 and the extra 500 is lost, yet the bucket is still emptied.
        if (!bucketStack.method_7960() && bucketStack.method_7909() == class_1802.field_8705) {
            if (entity.waterLevel < 6000) { // Can't exceed 6 buckets (6000 millibuckets)
                entity.waterLevel = Math.min(6000, entity.waterLevel + 1000); // Add 1 bucket (1000 millibuckets)
                bucketStack.method_7934(1);
                // Replace with empty bucket
                entity.inventory.method_5447(9, new class_1799(class_1802.field_8550));
                entity.method_5431();
                // Flag 3 sends a block update and notifies clients, so the water level shown in
                // the screen refreshes.
                world.method_8413(pos, state, state, 3);
            }
        }
        
        // Process fish pieces to restore adult life
        entity.processFishPieces();
        
        // Check if adult axolotl is in slot and age it
        class_1799 adultStack = entity.inventory.method_5438(1);
        if (!adultStack.method_7960() && adultStack.method_7909() instanceof AxolotlItem adultItem) {
            // The counter only advances while an adult sits in slot 1, so breeding and paw
            // generation, which read it, pause when the slot is empty.
            entity.tickCounter++;
            
            // Age the axolotl while in farm
            AxolotlOffspring genes = adultItem.getGenes(adultStack);
            if (genes != null) {
                // Aging and water use happen once every 20 ticks, and only while water remains, so
                // a dry house freezes the adult's age.
                if (entity.tickCounter % 20 == 0) { // Age every second
                    if (entity.waterLevel > 0) {
                        genes.addFarmTime(1L); // Age 1 second
                        adultItem.addGenesToStack(adultStack, genes);
                        
                        // Consume water: 500 millibuckets divided by the lifespan, per second
                        int waterConsumptionPerSecond = 500 / genes.getLifespan();
                        entity.waterLevel = Math.max(0, entity.waterLevel - waterConsumptionPerSecond);
                    }
                }
                
                // Check if axolotl is dead (lifespan reached 0)
                if (genes.getRemainingLife() <= 0L) {
                    // Axolotl died - generate baby axolotls in slots 3-4
                    entity.createBabies(adultStack, genes);
                    // Remove the dead axolotl
                    entity.inventory.method_5447(1, class_1799.field_8037);
                    entity.method_5431();
                }
            }
        }
        
        // Breed once the tick counter reaches the generation speed
        if (entity.species != null && entity.genes != null) {
            // Reaching the generation speed resets the shared counter to 0, which also resets the
            // phase of the paw-interval check below.
            if (entity.tickCounter >= entity.genes.getGenerationSpeed()) {
                entity.tickCounter = 0;
                entity.tryBreed();
            }
        }
        
        // Check for generation rules if adult axolotl is present
        class_1799 generationAdultStack = entity.inventory.method_5438(1);
        // Paw generation reuses tickCounter, so with an interval of 40 it fires on ticks 40, 80
        // and so on. It also fires whenever the counter has just been reset to 0.
        if (!generationAdultStack.method_7960() && generationAdultStack.method_7909() instanceof AxolotlItem && entity.waterLevel > 0) {
            GenerationRule rule = V1axolostry.GENERATION_RULE_MANAGER.getRule(generationAdultStack.method_7909());
            // An interval of 0 would throw on the modulo.
            if (rule != null && entity.tickCounter % rule.getInterval() == 0) {
                entity.generatePaw(generationAdultStack.method_7909(), rule, world.field_9229);
            }
        }
        
        // Increment breeding timer
        entity.breedingTimer++;
        
        // Check for baby axolotl breeding
        entity.tryBreedBabies();
    }
    
    private void tryBreed() {
        // Simplified breeding - just increase population
        if (population >= 2 && population < maxPopulation) {
            // A fertility of 1.0 or more always succeeds, because the random float is below 1.
            if (field_11863.field_9229.method_43057() < genes.getFertility()) {
                population++;
                method_5431();
            }
        }
    }
    
    private void createBabies(class_1799 parentStack, AxolotlOffspring parentGenes) {
        // Get the baby axolotl item from the parent axolotl item
        class_1792 babyItem = getBabyItemFromParent(parentStack.method_7909());
        if (babyItem == null) return;
        
        // Generate up to 2 baby axolotls in slots 3-4
        int[] babySlots = {3, 4};
        for (int slot : babySlots) {
            // Only empty offspring slots are filled, so existing babies are never overwritten. If
            // both slots are taken, no babies are produced.
            if (inventory.method_5438(slot).method_7960()) {
                // Create a new baby with mutated genetics
                class_1799 babyStack = new class_1799(babyItem);
                AxolotlOffspring babyGenes = createMutatedGenes(parentGenes);
                
                // Add genetics to the baby stack
                if (babyItem instanceof BabyAxolotlItem babyAxolotlItem) {
                    babyAxolotlItem.addGenesToStack(babyStack, babyGenes);
                }
                
                inventory.method_5447(slot, babyStack);
            }
        }
    }
    
    private class_1792 getBabyItemFromParent(class_1792 parentItem) {
        // Map parent axolotl items to their corresponding baby items
        String parentName = parentItem.toString();
        if (parentName.contains("pink")) return BabyAxolotlItems.BABY_PINK_AXOLOTL;
        if (parentName.contains("yellow")) return BabyAxolotlItems.BABY_YELLOW_AXOLOTL;
        if (parentName.contains("brown")) return BabyAxolotlItems.BABY_BROWN_AXOLOTL;
        if (parentName.contains("cyan")) return BabyAxolotlItems.BABY_CYAN_AXOLOTL;
        if (parentName.contains("lavender")) return BabyAxolotlItems.BABY_LAVENDER_AXOLOTL;
        if (parentName.contains("emerald")) return BabyAxolotlItems.BABY_EMERALD_AXOLOTL;
        return null;
    }
    
    private AxolotlOffspring createMutatedGenes(AxolotlOffspring parentGenes) {
        class_5819 random = field_11863.field_9229;
        
        // Mutate each gene slightly
        int lifespan = Math.max(30, parentGenes.getLifespan() + random.method_43048(21) - 10); // ±10 seconds
        // Fertility is floored at 0.1 but has no upper bound on this path.
        float fertility = Math.max(0.1f, parentGenes.getFertility() + (random.method_43057() - 0.5f) * 0.4f); // ±0.2
        int generationSpeed = Math.max(50, parentGenes.getGenerationSpeed() + random.method_43048(41) - 20); // ±20 ticks
        
        // The habitat is the parent's, offspring is derived as inherit does, and the sex is random.
        int offspring = AxolotlOffspring.inherit(parentGenes, parentGenes).getMaxOffspring();
        return new AxolotlOffspring(lifespan, generationSpeed, fertility, offspring, offspring, parentGenes.getHabitat(), random.method_43056());
    }
    
    private void generatePaw(class_1792 sourceAxolotlItem, GenerationRule rule, class_5819 random) {
        // Check if we can generate a paw
        if (random.method_43057() < rule.getChance()) {
            class_1792 itemToGenerate = rule.getGeneratedItem();
            if (itemToGenerate == null) return;
            
            // Check if there's space in paw slots (5-12), past the fish and bucket slots
            for (int i = 5; i <= 12; i++) {
                if (i == 8 || i == 9) continue;
                class_1799 currentStack = inventory.method_5438(i);
                if (currentStack.method_7960()) {
                    // Empty slot, add new item
                    inventory.method_5447(i, new class_1799(itemToGenerate));
                    method_5431();
                    return;
                } else if (currentStack.method_7909() == itemToGenerate && currentStack.method_7947() < currentStack.method_7914()) {
                    // Stack the item
                    currentStack.method_7933(1);
                    method_5431();
                    return;
                }
            }
        }
    }

    public void setSpecies(AxolotlSpecies species) {
        this.species = species;
        method_5431();
    }

    public AxolotlSpecies getSpecies() {
        return this.species;
    }

    public AxolotlOffspring getGenes() {
        return this.genes;
    }

    public void setGenes(AxolotlOffspring genes) {
        this.genes = genes;
        method_5431();
    }

    public int getPopulation() {
        return this.population;
    }

    public void setPopulation(int population) {
        this.population = population;
        method_5431();
    }

    public int getTickCounter() {
        return this.tickCounter;
    }
    
    public float getBreedingProgress() {
        // A value of -1 means breeding has not started. Progress reaches 1.0 after 100 ticks; for
        // example, 50 elapsed ticks give 0.5.
        if (breedingStartTime == -1) return 0.0f;
        
        int elapsed = breedingTimer - breedingStartTime;
        return Math.min(1.0f, elapsed / 100.0f); // 100 ticks = 5 seconds
    }
    
    public int getWaterLevel() {
        return waterLevel;
    }
    
    private void processFishPieces() {
        // Check if adult axolotl needs restoration
        class_1799 adultStack = inventory.method_5438(1);
        if (adultStack.method_7960() || !(adultStack.method_7909() instanceof AxolotlItem)) return;
        
        AxolotlOffspring genes = ((AxolotlItem) adultStack.method_7909()).getGenes(adultStack);
        // Fish are only used while the remaining life is below the full lifespan.
        if (genes == null || genes.getRemainingLife() >= genes.getLifespan()) return;
        
        // Check for fish piece in slot 8
        class_1799 fishStack = inventory.method_5438(8);
        if (fishStack.method_7960() || !isFishPiece(fishStack.method_7909())) {
            // Removing the fish resets the progress, so a partly waited interval is lost.
            fishConsumptionTimer = 0;
            return;
        }
        
        // Determine consumption interval based on piece type (in ticks)
        int consumptionInterval = getFishConsumptionInterval(fishStack.method_7909());
        // The timer counts up to the interval before a piece is used. With cod at 40, a piece is
        // eaten on roughly every 41st tick.
        if (fishConsumptionTimer >= consumptionInterval) {
            if (fishStack.method_7909() == AxolotlItems.PUFFERFISH_PIECE) {
                // Pufferfish piece: adds 1 second of farm time
                genes.addFarmTime(1L);
            } else {
                // Other fish pieces: restore 1 second of remaining life
                genes.restoreLife(1); // 1 second
            }
            
            // Update the axolotl's genes
            ((AxolotlItem) adultStack.method_7909()).addGenesToStack(adultStack, genes);
            
            // Consume the fish piece
            fishStack.method_7934(1);
            fishConsumptionTimer = 0;
            method_5431();
        } else {
            fishConsumptionTimer++;
        }
    }
    
    private boolean isFishPiece(class_1792 item) {
        return item == AxolotlItems.SALMON_PIECE ||
               item == AxolotlItems.COD_PIECE ||
               item == AxolotlItems.TROPICAL_FISH_PIECE ||
               item == AxolotlItems.PUFFERFISH_PIECE;
    }
    
    private int getFishConsumptionInterval(class_1792 fishItem) {
        if (fishItem == AxolotlItems.TROPICAL_FISH_PIECE) {
            return 60; // 3 seconds
        } else if (fishItem == AxolotlItems.PUFFERFISH_PIECE) {
            return 80; // 4 seconds
        } else if (fishItem == AxolotlItems.SALMON_PIECE) {
            return 80; // 4 seconds
        } else if (fishItem == AxolotlItems.COD_PIECE) {
            return 40; // 2 seconds
        }
        return 60; // Default fallback
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        if (species != null) {
            nbt.method_10582("species", species.getId().toString());
        }
        if (genes != null) {
            class_2487 genesNbt = new class_2487();
            genes.writeNbt(genesNbt);
            nbt.method_10566("genes", genesNbt);
        }
        nbt.method_10569("population", population);
        nbt.method_10569("tickCounter", tickCounter);
        nbt.method_10569("breedingStartTime", breedingStartTime);
        nbt.method_10569("breedingTimer", breedingTimer);
        nbt.method_10569("waterLevel", waterLevel);
        nbt.method_10569("fishConsumptionTimer", fishConsumptionTimer);
        
        // Save inventory
        class_2371<class_1799> items = class_2371.method_10213(inventory.method_5439(), class_1799.field_8037);
        for (int i = 0; i < inventory.method_5439(); i++) {
            items.set(i, inventory.method_5438(i));
        }
        class_1262.method_5426(nbt, items, registryLookup);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        if (nbt.method_10545("species")) {
            species = AxolotlRegistry.getSpecies(class_2960.method_60654(nbt.method_10558("species")));
        }
        if (nbt.method_10545("genes")) {
            genes = AxolotlOffspring.readNbt(nbt.method_10562("genes"));
        }
        // Missing keys read as 0, so older data without breedingStartTime loads as 0 rather than
        // -1.
        population = nbt.method_10550("population");
        tickCounter = nbt.method_10550("tickCounter");
        breedingStartTime = nbt.method_10550("breedingStartTime");
        breedingTimer = nbt.method_10550("breedingTimer");
        waterLevel = nbt.method_10550("waterLevel");
        fishConsumptionTimer = nbt.method_10550("fishConsumptionTimer");
        
        // Read inventory
        class_2371<class_1799> items = class_2371.method_10213(inventory.method_5439(), class_1799.field_8037);
        // Slots absent from the NBT stay empty because the list is prefilled with empty stacks
        // before reading.
        class_1262.method_5429(nbt, items, registryLookup);
        for (int i = 0; i < inventory.method_5439(); i++) {
            inventory.method_5447(i, items.get(i));
        }
    }

    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        // The initial chunk data sends the full saved NBT, so clients receive the inventory and
        // water level.
        return method_38244(registryLookup);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("block.v1axolostry.axolotl_house");
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new AxolotlHouseScreenHandler(syncId, playerInventory, inventory, this);
    }
    
    private void tryBreedBabies() {
        // Check if baby axolotls are in slots 0 and 2
        class_1799 babySlot0 = inventory.method_5438(0);
        class_1799 babySlot2 = inventory.method_5438(2);
        
        // Any failed precondition clears the timer, so removing a baby even briefly restarts the
        // 100-tick wait.
        if (babySlot0.method_7960() || babySlot2.method_7960()) {
            breedingStartTime = -1;
            breedingTimer = 0;
            return;
        }
        
        // Check if both are baby axolotl items
        if (!(babySlot0.method_7909() instanceof BabyAxolotlItem) || 
            !(babySlot2.method_7909() instanceof BabyAxolotlItem)) {
            breedingStartTime = -1;
            breedingTimer = 0;
            return;
        }
        
        // Check if adult slot is empty
        if (!inventory.method_5438(1).method_7960()) {
            breedingStartTime = -1;
            breedingTimer = 0;
            return;
        }
        
        // Start breeding timer
        if (breedingStartTime == -1) {
            // The first qualifying tick only records the start, so the wait is measured from the
            // following ticks.
            breedingStartTime = breedingTimer;
            return;
        }
        
        // Check if 5 seconds (100 ticks) have passed
        int elapsedTime = breedingTimer - breedingStartTime;
        if (elapsedTime < 100) {
            return; // Still waiting
        }
        
        // Breeding time! Create adult from babies
        BabyAxolotlItem babyItem1 = (BabyAxolotlItem) babySlot0.method_7909();
        BabyAxolotlItem babyItem2 = (BabyAxolotlItem) babySlot2.method_7909();
        
        // Get genes from both babies
        AxolotlOffspring genes1 = babyItem1.getGenes(babySlot0);
        AxolotlOffspring genes2 = babyItem2.getGenes(babySlot2);
        
        // When either baby has no genes, the timer is kept and the check is repeated every tick
        // without producing anything.
        if (genes1 == null || genes2 == null) {
            return;
        }
        
        // Check again if adult slot is still empty before breeding
        if (!inventory.method_5438(1).method_7960()) {
            return;
        }
        
        // Crossbreed genes (average with small mutation)
        AxolotlOffspring childGenes = crossbreedGenes(genes1, genes2);
        
        // Determine adult axolotl type based on parents and recipes
        class_1792 adultItem = getAdultFromBaby(babySlot0.method_7909(), babySlot2.method_7909());
        
        // Create the adult axolotl with crossbred genes
        class_1799 adultStack = new class_1799(adultItem);
        if (adultItem instanceof AxolotlItem axolotlItem) {
            axolotlItem.addGenesToStack(adultStack, childGenes);
        }
        
        // Place adult in slot 1, consume babies
        inventory.method_5447(1, adultStack);
        inventory.method_5447(0, class_1799.field_8037); // Consume baby 1
        inventory.method_5447(2, class_1799.field_8037); // Consume baby 2
        
        // breedingTimer itself is not reset here; it keeps growing until a precondition fails.
        breedingStartTime = -1;
        method_5431();
    }
    
    private AxolotlOffspring crossbreedGenes(AxolotlOffspring genes1, AxolotlOffspring genes2) {
        class_5819 random = field_11863.field_9229;
        
        // Average the parent genes
        int lifespan = (genes1.getLifespan() + genes2.getLifespan()) / 2 + random.method_43048(21) - 10; // Average ± 10 seconds
        float fertility = (genes1.getFertility() + genes2.getFertility()) / 2.0f + (random.method_43057() - 0.5f) * 0.4f; // Average ± 0.2
        int generationSpeed = (genes1.getGenerationSpeed() + genes2.getGenerationSpeed()) / 2 + random.method_43048(41) - 20; // Average ± 20 ticks
        
        // Clamp values to valid ranges
        lifespan = Math.max(30, Math.min(210, lifespan)); // 0:30 to 3:30
        fertility = Math.max(0.1f, Math.min(3.0f, fertility)); // 0.1 to 3.0
        generationSpeed = Math.max(50, Math.min(400, generationSpeed)); // 50 to 400 ticks
        
        // The habitat comes only from the first baby; offspring is derived as inherit does, and the
        // sex is random.
        int offspring = AxolotlOffspring.inherit(genes1, genes2).getMaxOffspring();
        return new AxolotlOffspring(lifespan, generationSpeed, fertility, offspring, offspring, genes1.getHabitat(), random.method_43056());
    }
    
    private class_1792 getAdultFromBaby(class_1792 baby1, class_1792 baby2) {
        // Check breeding recipes first
        BreedingRecipe recipe = V1axolostry.BREEDING_RECIPE_MANAGER.getRecipe(baby1, baby2);
        if (recipe != null) {
            class_1792 result = recipe.getResult(field_11863.field_9229);
            if (result != null) return result;
        }
        
        // Default fallback: use a randomly chosen baby's color
        class_1792 parentColor = field_11863.field_9229.method_43056() ? baby1 : baby2;
        
        // Map baby axolotl to adult axolotl
        if (parentColor == BabyAxolotlItems.BABY_PINK_AXOLOTL) return AxolotlItems.PINK_AXOLOTL;
        if (parentColor == BabyAxolotlItems.BABY_YELLOW_AXOLOTL) return AxolotlItems.YELLOW_AXOLOTL;
        if (parentColor == BabyAxolotlItems.BABY_BROWN_AXOLOTL) return AxolotlItems.BROWN_AXOLOTL;
        if (parentColor == BabyAxolotlItems.BABY_CYAN_AXOLOTL) return AxolotlItems.CYAN_AXOLOTL;
        if (parentColor == BabyAxolotlItems.BABY_LAVENDER_AXOLOTL) return AxolotlItems.LAVENDER_AXOLOTL;
        if (parentColor == BabyAxolotlItems.BABY_EMERALD_AXOLOTL) return AxolotlItems.EMERALD_AXOLOTL;
        
        // Default to pink axolotl
        return AxolotlItems.PINK_AXOLOTL;
    }
}
