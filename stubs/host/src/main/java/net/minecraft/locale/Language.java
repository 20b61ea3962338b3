/*
 * Stand-in for Minecraft's Language: the en_us lang files of the game and of every loaded mod.
 * Not Mojang code.
 */
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.fabricmc.loader.impl.ModCandidate;

public final class Language {
	private static Language instance;
	private final Map<String, String> translations = new HashMap<>();

	/**
	 * Unlike the game, which loads only its own en_us file at bootstrap, this builds on the first
	 * getInstance from the game's file and each loaded mod's file. A key found in several files
	 * keeps the value read last.
	 */
	private Language() {
		load("minecraft");
		FabricLoaderImpl.INSTANCE.getMods().stream().map(ModCandidate::id).forEach(this::load);
	}

	public static synchronized Language getInstance() {
		if (instance == null) instance = new Language();
		return instance;
	}

	private void load(String namespace) {
		try {
			for (URL url : Collections.list(ClassLoader.getSystemResources("assets/" + namespace + "/lang/en_us.json"))) {
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
						translations.put(entry.getKey(), entry.getValue().getAsString());
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String getOrDefault(String key) {
		return translations.getOrDefault(key, key);
	}
}
