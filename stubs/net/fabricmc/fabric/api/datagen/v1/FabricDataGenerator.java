// Stand-in for Fabric API's FabricDataGenerator: packs of providers that write generated files.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.class_7225;

public final class FabricDataGenerator {
	private final FabricDataOutput output;
	private final List<Pack> packs = new ArrayList<>();

	/** Host side: a generator for the mod with this id, writing under outputFolder. */
	public FabricDataGenerator(String modId, Path outputFolder) {
		output = new FabricDataOutput(modId, outputFolder);
	}

	public Pack createPack() {
		Pack pack = new Pack();
		packs.add(pack);
		return pack;
	}

	/** Host side: builds every added provider, in order, and has it write its files. */
	public void run() {
		for (Pack pack : packs) {
			for (Function<FabricDataOutput, ? extends Provider> factory : pack.factories) {
				factory.apply(output).run();
			}
		}
	}

	/** What the host runs: a provider writes all its files when run. */
	public interface Provider {
		void run();
	}

	public static final class Pack {
		private final List<Function<FabricDataOutput, ? extends Provider>> factories = new ArrayList<>();

		private Pack() {
		}

		public void addProvider(Function<FabricDataOutput, ? extends Provider> factory) {
			factories.add(factory);
		}

		public void addProvider(BiFunction<FabricDataOutput, CompletableFuture<class_7225.class_7874>, ? extends Provider> factory) {
			factories.add(out -> factory.apply(out, CompletableFuture.completedFuture(new class_7225.class_7874())));
		}
	}
}
