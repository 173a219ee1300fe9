/*
 * Loads breeding recipes from JSON resources under breeding during a resource reload, and answers
 * lookups by parent pair. Parsing runs on the prepare executor into a fresh map. The synchronizer
 * then waits for the reload's prepare stage to finish, and the apply step swaps that map into the
 * recipes field in one assignment. Map keys are resource ids. getRecipe scans every value and
 * returns the first match.
 */
package com.obmeren.recipe;

import com.obmeren.V1axolostry;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_3302;
import net.minecraft.class_3695;

public class BreedingRecipeManager implements IdentifiableResourceReloadListener {
    // Item ids in the files are "namespace:path" strings.
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping()
            .registerTypeAdapter(class_2960.class, (JsonDeserializer<class_2960>) (json, type, context) -> class_2960.method_60654(json.getAsString()))
            .create();
    /**
     * The id reported to Fabric for this reload listener.
     */
    public static final class_2960 ID = class_2960.method_60655("v1axolostry", "breeding_recipes");
    /**
     * Replaced wholesale on each reload, never changed in place.
     */
    private Map<class_2960, BreedingRecipe> recipes = new HashMap<>();

    @Override
    public class_2960 getFabricId() {
        return ID;
    }

    @Override
    public CompletableFuture<Void> method_25931(class_3302.class_4045 synchronizer, class_3300 manager,
                                                class_3695 prepareProfiler, class_3695 applyProfiler,
                                                Executor prepareExecutor,
                                                Executor applyExecutor) {
        // Created outside the async stage but filled only inside it, so each reload builds its own
        // map.
        Map<class_2960, BreedingRecipe> newRecipes = new HashMap<>();

        return CompletableFuture.supplyAsync(() -> {
            prepareProfiler.method_15396("loading_breeding_recipes");
            // Finds resources under breeding in every namespace whose path ends in .json. The
            // returned ids include the folder and the extension.
            Map<class_2960, class_3298> resources = manager.method_14488("breeding", id -> id.method_12832().endsWith(".json"));

            for (Map.Entry<class_2960, class_3298> entry : resources.entrySet()) {
                class_2960 id = entry.getKey();
                // try-with-resources closes each file's stream even when parsing throws.
                try(Reader reader = new InputStreamReader(entry.getValue().method_14482())) {
                    BreedingRecipe recipe = GSON.fromJson(reader, BreedingRecipe.class);
                    // A file that parses to null (an empty file) throws here too. A file that
                    // throws is logged and skipped, so one bad file does not stop the others.
                    newRecipes.put(id, Objects.requireNonNull(recipe, "empty file"));
                    V1axolostry.LOGGER.info("Loaded breeding recipe: {}", id);
                } catch(Exception e) {
                    V1axolostry.LOGGER.error("Failed to load breeding recipe: {}", id, e);
                }
            }
            prepareProfiler.method_15407();
            return newRecipes;
        }, prepareExecutor).thenCompose(synchronizer::method_18352).thenAcceptAsync(recipes -> {
            applyProfiler.method_15396("applying_breeding_recipes");
            // Runs on the apply executor after the synchronizer barrier. The lambda parameter
            // named recipes shadows the field it is assigned to.
            this.recipes = recipes;
            V1axolostry.LOGGER.info("Finished loading {} breeding recipes.", recipes.size());
            applyProfiler.method_15407();
        }, applyExecutor);
    }

    /**
     * Returns the first recipe whose parents match in either order, or null. When several files
     * cover the same pair, HashMap iteration order decides which one wins.
     */
    public BreedingRecipe getRecipe(class_1792 parent1, class_1792 parent2) {
        for(BreedingRecipe recipe : recipes.values()) {
            if(recipe.matches(parent1, parent2)) {
                return recipe;
            }
        }
        return null;
    }
}
