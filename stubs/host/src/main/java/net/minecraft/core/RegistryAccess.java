/*
 * Stand-in for Minecraft's RegistryAccess: the registries a level or a data run can see. Not
 * Mojang code.
 */
package net.minecraft.core;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * This is a class built from the registries it is given, while in the game RegistryAccess is an
 * interface.
 */
public class RegistryAccess implements HolderLookup.Provider {
	private final Map<Identifier, Registry<?>> registries = new LinkedHashMap<>();

	public RegistryAccess(Collection<? extends Registry<?>> registries) {
		registries.forEach(registry -> this.registries.put(registry.key().identifier(), registry));
	}

	@SuppressWarnings("unchecked")
	public <E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> key) {
		return Optional.ofNullable((Registry<E>) registries.get(key.identifier()));
	}

	@Override
	public <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
		return this.<E>lookup(key).orElseThrow(() -> new IllegalStateException("Missing registry " + key.identifier()));
	}

	public Stream<Registry<?>> registries() {
		return registries.values().stream();
	}
}
