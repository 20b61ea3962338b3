/*
 * Stand-in for Minecraft's data providers. Not Mojang code.
 */
package net.minecraft.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

public interface DataProvider {
	CompletableFuture<?> run(CachedOutput output);

	String getName();

	/**
	 * Writes the JSON, pretty-printed, to the path.
	 */
	static void saveStable(CachedOutput output, JsonElement json, Path path) {
		try {
			output.writeIfNeeded(path, new GsonBuilder().setPrettyPrinting().create().toJson(json).getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
