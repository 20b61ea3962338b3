/*
 * Stand-in for Minecraft's registries: ids to elements, each element held by one Reference, and
 * tags bound to lists of those references. Not Mojang code.
 */
package net.minecraft.core;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class Registry<T> implements HolderLookup.RegistryLookup<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
	private final Map<TagKey<T>, HolderSet.Named<T>> tags = new LinkedHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
		registry.add(ResourceKey.create(registry.key, id), value);
		return value;
	}

	@Override
	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	/**
	 * This stub never freezes, so add works at any time, unlike the game's registries, which throw
	 * once they are frozen after bootstrap.
	 */
	public Holder.Reference<T> add(ResourceKey<T> elementKey, T value) {
		if (byId.containsKey(elementKey.identifier())) {
			throw new IllegalStateException("Duplicate id " + elementKey.identifier() + " in " + key.identifier());
		}
		Holder.Reference<T> reference = new Holder.Reference<>(elementKey, value);
		byId.put(elementKey.identifier(), reference);
		byValue.put(value, reference);
		return reference;
	}

	public Optional<Holder.Reference<T>> get(Identifier id) {
		return Optional.ofNullable(byId.get(id));
	}

	@Override
	public Optional<Holder.Reference<T>> get(ResourceKey<T> elementKey) {
		return get(elementKey.identifier());
	}

	/**
	 * Tags are made on first request and stay empty until bound, as tags are only filled once data
	 * loads.
	 */
	@Override
	public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
		return Optional.of(tags.computeIfAbsent(tag, HolderSet.Named::new));
	}

	public void bindTag(TagKey<T> tag, List<Holder<T>> holders) {
		get(tag).orElseThrow().bind(holders);
	}

	public T getValue(ResourceKey<T> elementKey) {
		return get(elementKey).map(Holder::value).orElse(null);
	}

	public Identifier getKey(T value) {
		Holder.Reference<T> reference = byValue.get(value);
		return reference == null ? null : reference.key().identifier();
	}

	public Holder<T> wrapAsHolder(T value) {
		Holder.Reference<T> reference = byValue.get(value);
		return reference != null ? reference : Holder.direct(value);
	}

	@Override
	public Stream<Holder.Reference<T>> listElements() {
		return new ArrayList<>(byId.values()).stream();
	}

	public int size() {
		return byId.size();
	}
}
