/*
 * Holds one axolotl's traits, namely lifespan, fertility, a required item and a generation speed,
 * plus two second counters, creation time and time in the farm, which track how much of the
 * lifespan is used up. Instances come from random rolls or from an nbt compound. The read path
 * always sets requiredBlock to field_8831, whatever string was written.
 */
package com.obmeren.axolotl;

import java.util.Random;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;

public class AxolotlGenes {
    private int lifespan;
    private float fertility;
    private class_1792 requiredBlock;
    private int generationSpeed;
    private long creationTime; // seconds
    private long timeInFarm; // seconds
    
    public AxolotlGenes(int lifespan, float fertility, class_1792 requiredBlock, int generationSpeed) {
        // The creation time is the current wall-clock time in whole seconds.
        this(lifespan, fertility, requiredBlock, generationSpeed, System.currentTimeMillis() / 1000L);
    }
    
    public AxolotlGenes(int lifespan, float fertility, class_1792 requiredBlock, int generationSpeed, long creationTime) {
        this.lifespan = lifespan;
        this.fertility = fertility;
        this.requiredBlock = requiredBlock;
        this.generationSpeed = generationSpeed;
        this.creationTime = creationTime;
        this.timeInFarm = 0;
    }
    
    public static AxolotlGenes random() {
        Random rand = new Random();
        // Ranges: lifespan 30 to 210 since nextInt(181) yields 0 to 180, fertility from 0.5 up to
        // but below 2.5, speed 100 to 299.
        int lifespan = 30 + rand.nextInt(181); 
        float fertility = 0.5f + rand.nextFloat() * 2.0f; 
        int speed = 100 + rand.nextInt(200); 
        return new AxolotlGenes(lifespan, fertility, class_1802.field_8831, speed); 
    }
    
    public static AxolotlGenes randomForItem(class_1799 stack) {
        // The seed is the identity hash plus hashCode, so the same stack object gives the same
        // genes only while both values stay unchanged.
        long seed = System.identityHashCode(stack) + stack.hashCode();
        Random rand = new Random(seed);
        int lifespan = 30 + rand.nextInt(181); 
        float fertility = 0.5f + rand.nextFloat() * 2.0f; 
        int speed = 100 + rand.nextInt(200); 
        return new AxolotlGenes(lifespan, fertility, class_1802.field_8831, speed); 
    }
    
    public void writeNbt(class_2487 nbt) {
        nbt.method_10569("lifespan", lifespan);
        nbt.method_10548("fertility", fertility);
        // Written as the toString form of the item, but readNbt never reads this key back.
        nbt.method_10582("requiredBlock", requiredBlock.toString());
        nbt.method_10569("generationSpeed", generationSpeed);
        nbt.method_10544("creationTime", creationTime);
        nbt.method_10544("timeInFarm", timeInFarm);
    }
    
    public static AxolotlGenes readNbt(class_2487 nbt) {
        // Backwards compatibility - if creationTime doesn't exist, use the current time
        long creationTime = nbt.method_10545("creationTime") ? 
            nbt.method_10537("creationTime") : 
            System.currentTimeMillis() / 1000L;
            
        AxolotlGenes genes = new AxolotlGenes(
            nbt.method_10550("lifespan"),
            nbt.method_10583("fertility"),
            class_1802.field_8831, 
            nbt.method_10550("generationSpeed"),
            creationTime
        );
        // Set after construction because the constructor always starts timeInFarm at 0.
        genes.timeInFarm = nbt.method_10537("timeInFarm");
        return genes;
    }
    
    public int getLifespan() { return lifespan; }
    public float getFertility() { return fertility; }
    public class_1792 getRequiredBlock() { return requiredBlock; }
    public int getGenerationSpeed() { return generationSpeed; }
    public long getCreationTime() { return creationTime; }
    public long getTimeInFarm() { return timeInFarm; }
    
    // add time spent in the farm, in seconds
    public void addFarmTime(long seconds) {
        this.timeInFarm += seconds;
    }

    // how much lifetime is left, in seconds
    public long getRemainingLife() {
        // Compared directly against the lifespan; for example, lifespan 100 and timeInFarm 130
        // gives 0 rather than -30.
        return Math.max(0, lifespan - timeInFarm);
    }
    
    /**
     * Restore lifetime
     * @param seconds seconds to restore
     */
    public void restoreLife(int seconds) {
        // For example, timeInFarm 50 restored by 80 gives 0 rather than -30, so the remaining life
        // becomes the full lifespan.
        this.timeInFarm = Math.max(0, this.timeInFarm - seconds);
    }
}
