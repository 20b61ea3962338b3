/*
 * Stand-in for Fabric Loader: the mods are the fabric.mod.json files on the class path; it
 * creates their entrypoints and runs them. Not Fabric code.
 */
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.entrypoint.EntrypointContainer;

/**
 * Reads the class path's fabric.mod.json files once, creates each entrypoint class once and shares
 * it across keys, and runs the initialisers at most once; isModLoaded knows only those files,
 * unlike Fabric Loader, which also reports built-in mods such as minecraft and java.
 */
public final class FabricLoaderImpl implements FabricLoader {
	public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

	private List<ModCandidate> mods;
	private final Map<String, Object> instances = new LinkedHashMap<>();
	private boolean launched;

	private FabricLoaderImpl() {
	}

	public synchronized List<ModCandidate> getMods() {
		if (mods == null) {
			List<ModCandidate> found = new ArrayList<>();
			try {
				for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
					try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
						found.add(parse(JsonParser.parseReader(reader).getAsJsonObject()));
					}
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			mods = List.copyOf(found);
		}
		return mods;
	}

	private static ModCandidate parse(JsonObject json) {
		Map<String, List<String>> entrypoints = new LinkedHashMap<>();
		if (json.has("entrypoints")) {
			for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("entrypoints").entrySet()) {
				// Each entrypoint must be a plain class-name string here; Fabric Loader also
				// accepts objects that give an adapter and a value.
				entrypoints.put(entry.getKey(), entry.getValue().getAsJsonArray().asList().stream().map(JsonElement::getAsString).toList());
			}
		}
		List<String> mixins = json.has("mixins")
				? json.getAsJsonArray("mixins").asList().stream().map(JsonElement::getAsString).toList()
				: List.of();
		return new ModCandidate(json.get("id").getAsString(), entrypoints, mixins);
	}

	/**
	 * Runs the main entrypoints, then the client ones on a client, once per run, as the loader does
	 * before the game starts.
	 */
	public synchronized void launch(boolean client) {
		if (!launched) {
			launched = true;
			getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
			if (client) {
				getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
			}
		}
		checkMixins();
	}

	/**
	 * Fails when a class could not be mixed, so a mixin that does not apply stops the start.
	 */
	public static void checkMixins() {
		if (MixinAgent.failure() != null) {
			throw new IllegalStateException("A mixin could not be applied", MixinAgent.failure());
		}
	}

	@Override
	public boolean isModLoaded(String id) {
		return getMods().stream().anyMatch(mod -> mod.id().equals(id));
	}

	@Override
	public Path getGameDir() {
		return Path.of(System.getProperty("fabric.gameDir", "."));
	}

	@Override
	public Path getConfigDir() {
		return getGameDir().resolve("config");
	}

	@Override
	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		return getEntrypointContainers(key, type).stream().map(EntrypointContainer::entrypoint).toList();
	}

	@Override
	public synchronized <T> List<EntrypointContainer<T>> getEntrypointContainers(String key, Class<T> type) {
		List<EntrypointContainer<T>> result = new ArrayList<>();
		for (ModCandidate mod : getMods()) {
			for (String className : mod.entrypoints().getOrDefault(key, List.of())) {
				result.add(new EntrypointContainer<>(mod.id(), type.cast(instances.computeIfAbsent(className, FabricLoaderImpl::create))));
			}
		}
		return result;
	}

	private static Object create(String className) {
		try {
			return Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create entrypoint " + className, e);
		}
	}
}
