/*
 * Stand-in for Minecraft's RegistrySetBuilder: runs the bootstraps added for each registry, in
 * order, into new registries beside a base set. Not Mojang code.
 */
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
	public interface RegistryBootstrap<T> {
		void run(BootstrapContext<T> context);
	}

	private final Map<ResourceKey<?>, List<RegistryBootstrap<?>>> entries = new LinkedHashMap<>();

	public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
		entries.computeIfAbsent(key, k -> new ArrayList<>()).add(bootstrap);
		return this;
	}

	/**
	 * The built registries, then those of the base that were not built.
	 */
	public RegistryAccess build(RegistryAccess base) {
		Map<Identifier, Registry<?>> built = new LinkedHashMap<>();
		entries.keySet().forEach(key -> built.put(key.identifier(), newRegistry(key)));
		for (Map.Entry<ResourceKey<?>, List<RegistryBootstrap<?>>> entry : entries.entrySet()) {
			for (RegistryBootstrap<?> bootstrap : entry.getValue()) {
				run(built.get(entry.getKey().identifier()), bootstrap, built, base);
			}
		}
		List<Registry<?>> all = new ArrayList<>(built.values());
		base.registries().filter(registry -> !built.containsKey(registry.key().identifier())).forEach(all::add);
		return new RegistryAccess(all);
	}

	@SuppressWarnings("unchecked")
	private static <T> Registry<T> newRegistry(ResourceKey<?> key) {
		return new Registry<>((ResourceKey<? extends Registry<T>>) key);
	}

	@SuppressWarnings("unchecked")
	private static <T> void run(Registry<T> registry, RegistryBootstrap<?> bootstrap, Map<Identifier, Registry<?>> built, RegistryAccess base) {
		((RegistryBootstrap<T>) bootstrap).run(new BootstrapContext<>() {
			@Override
			public Holder.Reference<T> register(ResourceKey<T> key, T value) {
				return registry.add(key, value);
			}

			@Override
			public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> key) {
				Registry<?> own = built.get(key.identifier());
				// Elements that a later bootstrap registers are not found here yet; the game's
				// bootstrap lookups hand out holders that are bound afterwards, so they allow
				// forward references.
				return own != null ? (Registry<S>) own : base.lookupOrThrow(key);
			}
		});
	}
}
