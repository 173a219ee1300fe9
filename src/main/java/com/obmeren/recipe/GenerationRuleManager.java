/*
 * Loads generation rules from JSON under generation during a resource reload and looks them up by
 * source item. The map is keyed by each rule's source item id, not by file id. So when two files
 * name the same source, one replaces the other, and files without a source are logged and skipped.
 * The prepare, synchronize and apply chain swaps the whole map in at apply time.
 */
package com.obmeren.recipe;

import com.obmeren.V1axolostry;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_3302;
import net.minecraft.class_3695;
import net.minecraft.class_7923;

public class GenerationRuleManager implements IdentifiableResourceReloadListener {
    /**
     * No id adapter is registered here, unlike the breeding manager, because GenerationRule keeps
     * ids as plain strings.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    public static final class_2960 ID = class_2960.method_60655("v1axolostry", "generation_rules");
    private Map<class_2960, GenerationRule> rules = new HashMap<>();

    @Override
    public class_2960 getFabricId() {
        return ID;
    }

    @Override
    public CompletableFuture<Void> method_25931(class_3302.class_4045 synchronizer, class_3300 manager,
                                                class_3695 prepareProfiler, class_3695 applyProfiler,
                                                Executor prepareExecutor,
                                                Executor applyExecutor) {
        Map<class_2960, GenerationRule> newRules = new HashMap<>();

        return CompletableFuture.supplyAsync(() -> {
            prepareProfiler.method_15396("loading_generation_rules");
            Map<class_2960, class_3298> resources = manager.method_14488("generation", id -> id.method_12832().endsWith(".json"));

            for (Map.Entry<class_2960, class_3298> entry : resources.entrySet()) {
                class_2960 id = entry.getKey();
                try(Reader reader = new InputStreamReader(entry.getValue().method_14482())) {
                    GenerationRule rule = GSON.fromJson(reader, GenerationRule.class);
                    // An empty file parses to null, so this call throws and the catch below logs
                    // it as an error.
                    class_2960 sourceId = rule.getSourceAxolotl();
                    if (sourceId != null) {
                        newRules.put(sourceId, rule);
                        V1axolostry.LOGGER.info("Loaded generation rule for: {}", sourceId);
                    } else {
                        V1axolostry.LOGGER.warn("Failed to load generation rule from {}: source_axolotl is missing or invalid.", id);
                    }
                } catch(Exception e) {
                    V1axolostry.LOGGER.error("Failed to load generation rule: {}", id, e);
                }
            }
            prepareProfiler.method_15407();
            return newRules;
        }, prepareExecutor).thenCompose(synchronizer::method_18352).thenAcceptAsync(rules -> {
            applyProfiler.method_15396("applying_generation_rules");
            // Runs on the apply executor after the synchronizer barrier, replacing the map in one
            // assignment.
            this.rules = rules;
            V1axolostry.LOGGER.info("Finished loading {} generation rules.", rules.size());
            applyProfiler.method_15407();
        }, applyExecutor);
    }

    /**
     * A direct lookup by the item's registry id, returning null when no loaded rule names that
     * item.
     */
    public GenerationRule getRule(class_1792 sourceItem) {
        class_2960 sourceId = class_7923.field_41178.method_10221(sourceItem);
        return rules.get(sourceId);
    }
}
