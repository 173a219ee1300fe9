/*
 * Holds the genes and life state of one axolotl and converts them to and from a tag. Gene sets are
 * made in three ways: random draws within AxolotlConfig bounds, the average of two parents, or
 * species base values. mutate then nudges the genes and clamps them. Remaining life is computed on
 * demand as lifespan minus farm time minus environment damage, and the life and offspring setters
 * adjust the stored fields so that this value comes out as asked. writeNbt and readNbt use the
 * same keys and must stay in step.
 */
package com.obmeren.axolotl;

import java.util.Random;
import java.util.UUID;

import net.minecraft.class_2487;

public class AxolotlOffspring {

    private int lifespan;
    /**
     * Seconds counted against lifespan. restoreLife and setRemainingLife change this value, never
     * lifespan itself.
     */
    private long timeInFarm;
    /**
     * Subtracted from lifespan alongside timeInFarm in getRemainingLife. Here it is only ever set
     * from a tag.
     */
    private float environmentDamage;
    private int generationSpeed;
    private float fertility;
    private int offspring;
    private int maxOffspring;
    private String habitat;
    private boolean sterile;
    private boolean male;
    private UUID axolotlId;
    private UUID partnerId;

    public AxolotlOffspring(int lifespan, int generationSpeed, float fertility, int offspringCount, int maxOffspring, String habitat, boolean male) {
        this.lifespan = lifespan;
        this.generationSpeed = generationSpeed;
        this.fertility = fertility;
        this.offspring = offspringCount;
        this.maxOffspring = maxOffspring;
        this.habitat = habitat;
        this.male = male;
        this.timeInFarm = 0;
        this.environmentDamage = 0;
        this.sterile = false;
        // Each new instance gets a fresh identity, which readNbt overwrites when the tag holds
        // one.
        this.axolotlId = UUID.randomUUID();
        this.partnerId = null;
    }

    /**
     * Crée des gènes aléatoires ; l'offspring courant démarre au maximum tiré.
     */
    public static AxolotlOffspring random(AxolotlSpecies species) {
        Random r = new Random();

        // Draws uniformly from MIN to MAX inclusive. If MAX is below MIN, the bound is forced to
        // 1, nextInt(1) returns 0 and the result is MIN. Current and max offspring both start at
        // this draw.
        int randomOffspring = AxolotlConfig.MIN_OFFSPRING + r.nextInt(Math.max(1, AxolotlConfig.MAX_OFFSPRING - AxolotlConfig.MIN_OFFSPRING + 1));
        String hab = species != null ? species.getHabitat() : "water";
        boolean isMale = r.nextBoolean();
        int lifespan = AxolotlConfig.MIN_LIFESPAN + r.nextInt(Math.max(1, AxolotlConfig.MAX_LIFESPAN - AxolotlConfig.MIN_LIFESPAN + 1));

        // generationSpeed range: 150-250
        int genSpeed = AxolotlConfig.MIN_GEN_SPEED + r.nextInt(Math.max(1, AxolotlConfig.MAX_GEN_SPEED - AxolotlConfig.MIN_GEN_SPEED + 1));

        // fertility range: 0.5 - 2.0
        float fert = AxolotlConfig.MIN_FERTILITY + r.nextFloat() * (AxolotlConfig.MAX_FERTILITY - AxolotlConfig.MIN_FERTILITY);

        return new AxolotlOffspring(lifespan, genSpeed, fert, randomOffspring, randomOffspring, hab, isMale);
    }

    /**
     * Hérite de la moyenne des deux parents ; l'habitat vient du premier parent.
     */
    public static AxolotlOffspring inherit(AxolotlOffspring p1, AxolotlOffspring p2) {
        // Integer averages truncate, so lifespans 101 and 100 give 100. The child is not mutated
        // here; Incubator calls mutate afterwards.
        int inheritedLifespan = (p1.lifespan + p2.lifespan) / 2;
        int inheritedSpeed    = (p1.generationSpeed + p2.generationSpeed) / 2;
        float inheritedFert   = (p1.fertility + p2.fertility) / 2f;

        // Current and max offspring both come from the parents' maxima, not their remaining
        // offspring, so a child of used-up parents still starts full.
        int inheritedOffspring = (p1.maxOffspring + p2.maxOffspring) / 2;
        boolean inheritedMale  = new Random().nextBoolean();

        return new AxolotlOffspring(
            inheritedLifespan,
            inheritedSpeed,
            inheritedFert,
            inheritedOffspring,
            inheritedOffspring,
            p1.habitat,
            inheritedMale
        );
    }

    /**
     * Mutation génétique : 25% de chance par attribut, variation de ±5%, puis bornage.
     */
    public void mutate() {
        Random r = new Random();
        float rate     = 0.25f;
        float strength = 0.1f;

        // Each attribute rolls separately. The factor is 0.95 plus up to 0.1, so a lifespan of 200
        // with a factor of 1.03 becomes 206. The int cast truncates toward zero.
        if (r.nextFloat() < rate) lifespan        = (int)(lifespan * (1f - strength/2 + r.nextFloat() * strength));
        if (r.nextFloat() < rate) generationSpeed  = (int)(generationSpeed * (1f - strength/2 + r.nextFloat() * strength));
        if (r.nextFloat() < rate) fertility        = fertility * (1f - strength/2 + r.nextFloat() * strength);
        // offspring mutation
        if (r.nextFloat() < rate) maxOffspring     = (int)(maxOffspring * (1f - strength/2 + r.nextFloat() * strength));

        // Clamping runs even when nothing mutated, so out-of-range values read from a tag are also
        // pulled into bounds. Only the four gene fields are clamped; current offspring is left as
        // it is.
        lifespan        = Math.max(AxolotlConfig.MIN_LIFESPAN, Math.min(AxolotlConfig.MAX_LIFESPAN, lifespan));
        generationSpeed  = Math.max(AxolotlConfig.MIN_GEN_SPEED, Math.min(AxolotlConfig.MAX_GEN_SPEED, generationSpeed));
        fertility        = Math.max(AxolotlConfig.MIN_FERTILITY, Math.min(AxolotlConfig.MAX_FERTILITY, fertility));
        maxOffspring     = Math.max(AxolotlConfig.MIN_OFFSPRING, Math.min(AxolotlConfig.MAX_OFFSPRING, maxOffspring));
    }

    /**
     * Unlike random, only the offspring count and sex are drawn here. The other values come from
     * the species, generation speed is fixed at 200, and species must be non-null.
     */
    public static AxolotlOffspring generateForSpecies(AxolotlSpecies species) {
        Random r = new Random();
        int randomOffspring = AxolotlConfig.MIN_OFFSPRING + r.nextInt(Math.max(1, AxolotlConfig.MAX_OFFSPRING - AxolotlConfig.MIN_OFFSPRING + 1));
        return new AxolotlOffspring(
            species.getBaseSpeed(),
            200,
            species.getBaseFertility(),
            randomOffspring,
            randomOffspring,
            species.getHabitat(),
            r.nextBoolean()
        );
    }

    /** Sérialisation NBT */
    public void writeNbt(class_2487 nbt) {
        // Both UUIDs are written only when set, so on read an absent PartnerId leaves the partner
        // null.
        nbt.method_10569("Lifespan", lifespan);
        nbt.method_10544("TimeInFarm", timeInFarm);
        nbt.method_10548("EnvDamage", environmentDamage);
        nbt.method_10569("GenSpeed", generationSpeed);
        nbt.method_10548("Fertility", fertility);
        nbt.method_10569("Offspring", offspring);
        nbt.method_10569("MaxOffspring", maxOffspring);
        nbt.method_10582("Habitat", habitat);
        nbt.method_10556("Sterile", sterile);
        nbt.method_10556("Male", male);
        if (axolotlId != null) nbt.method_25927("AxolotlId", axolotlId);
        if (partnerId != null) nbt.method_25927("PartnerId", partnerId);
    }

    public static AxolotlOffspring readNbt(class_2487 nbt) {
        // Only Offspring is checked for presence, and it defaults to 0 when absent. The other
        // constructor values are read directly.
        AxolotlOffspring g = new AxolotlOffspring(
            nbt.method_10550("Lifespan"),
            nbt.method_10550("GenSpeed"),
            nbt.method_10583("Fertility"),
            nbt.method_10545("Offspring") ? nbt.method_10550("Offspring") : 0,
            nbt.method_10550("MaxOffspring"),
            nbt.method_10558("Habitat"),
            nbt.method_10577("Male")
        );
        g.timeInFarm       = nbt.method_10537("TimeInFarm");
        g.environmentDamage = nbt.method_10583("EnvDamage");
        // Laisser sterile tel que write le définit.
        if (nbt.method_10545("Sterile")) {
            g.sterile = nbt.method_10577("Sterile");
        }
        // A tag without AxolotlId gets a new random id on every read, so its identity differs from
        // load to load.
        if (nbt.method_10545("AxolotlId")) g.axolotlId = nbt.method_25926("AxolotlId");
        else g.axolotlId = UUID.randomUUID();
        if (nbt.method_10545("PartnerId")) g.partnerId = nbt.method_25926("PartnerId");
        return g;
    }

    public static AxolotlOffspring fromNbt(class_2487 tag) { return readNbt(tag); }

    public int getLifespan() { return lifespan; }
    public long getTimeInFarm() { return timeInFarm; }

    public int getRemainingLife() {
        // Uses float arithmetic, then truncates. Lifespan 1000, farm time 300 and damage 12.5 give
        // 687.5, returned as 687. The result is never negative.
        return (int) Math.max(0, lifespan - timeInFarm - environmentDamage);
    }

    public int getLifePercent() {
        // Continuing that example, 687 * 100.0 / 1000 is 68.7, returned as 68. With lifespan 0 the
        // remaining life is also 0, and 0/0 is NaN, which casts to 0.
        return (int)(getRemainingLife() * 100.0 / lifespan);
    }

    public void setTimeInFarm(long t) { this.timeInFarm = t; }

    // add time spent in the farm, in seconds
    public void addFarmTime(long seconds) {
        this.timeInFarm += seconds;
    }

    /**
     * Restore lifetime
     * @param seconds seconds to restore
     */
    public void restoreLife(int seconds) {
        // Clamped at 0, so restoring 500 against 300 spent leaves 0. Environment damage is not
        // undone.
        this.timeInFarm = Math.max(0, this.timeInFarm - seconds);
    }

    public void setLifespan(int lifespan) { this.lifespan = lifespan; }

    public String getHabitat() { return habitat; }
    public int getGenerationSpeed() { return generationSpeed; }
    public float getFertility() { return fertility; }
    public int getOffspring() { return offspring; }
    public int getMaxOffspring() { return maxOffspring; }

    public void useOffspring() {
        if (offspring > 0) offspring--;
    }

    // Allow updating current offspring; max is raised if needed
    public void setOffspring(int val) {
        this.offspring = val;
        // Max only ever rises here. Setting 3 when max is 5 keeps max at 5; setting 7 raises it to
        // 7.
        this.maxOffspring = Math.max(this.maxOffspring, val);
    }

    public boolean isSterile() { return sterile; }
    public void setSterile(boolean s) { this.sterile = s; }

    public boolean isMale() { return male; }

    public UUID getAxolotlId() { return axolotlId; }
    public UUID getPartnerId() { return partnerId; }
    public void setPartnerId(UUID id) { this.partnerId = id; }

    /**
     * Définir la vie restante en ajustant le temps passé en ferme.
     * @param seconds vie restante à définir
     */
    public void setRemainingLife(int seconds) {
        // Inverts getRemainingLife. Lifespan 1000, damage 12.5 and a target of 700 give 287.5,
        // cast to 287, and getRemainingLife then reports 700. A target above lifespan minus damage
        // clamps farm time to 0, so the result is the full 987.
        this.timeInFarm = (long) (lifespan - seconds - environmentDamage);
        if (this.timeInFarm < 0) {
            this.timeInFarm = 0;
        }
    }
}
