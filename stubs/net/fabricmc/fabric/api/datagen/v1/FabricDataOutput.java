// Stand-in for Fabric API's FabricDataOutput: the mod id and the folder generated files go to.
package net.fabricmc.fabric.api.datagen.v1;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_2960;

public final class FabricDataOutput {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
	private final String modId;
	private final Path outputFolder;

	public FabricDataOutput(String modId, Path outputFolder) {
		this.modId = modId;
		this.outputFolder = outputFolder;
	}

	public String getModId() {
		return modId;
	}

	/** Writes json as pretty JSON to <output>/<root>/<namespace>/<folder>/<path>.json. */
	public void writeJson(String root, String folder, class_2960 id, JsonElement json) {
		Path file = outputFolder.resolve(root).resolve(id.method_12836()).resolve(folder).resolve(id.method_12832() + ".json");
		try {
			Files.createDirectories(file.getParent());
			// Written straight to disk on every run. The game's data providers write through a
			// cache that skips unchanged files.
			Files.writeString(file, GSON.toJson(json) + "\n");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
