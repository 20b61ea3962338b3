/*
 * Stand-in for Fabric API's tag provider: collects the tags that addTags builds and writes each
 * as data/<namespace>/tags/<registry>/<path>.json. Not Fabric code.
 */
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagBuilder;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public abstract class FabricTagsProvider<T> implements DataProvider {
	private final FabricPackOutput output;
	private final ResourceKey<? extends Registry<T>> registryKey;
	private final CompletableFuture<HolderLookup.Provider> registriesFuture;
	private final Map<TagKey<T>, TagBuilder> builders = new LinkedHashMap<>();

	protected FabricTagsProvider(FabricPackOutput output, ResourceKey<? extends Registry<T>> registryKey,
			CompletableFuture<HolderLookup.Provider> registriesFuture) {
		this.output = output;
		this.registryKey = registryKey;
		this.registriesFuture = registriesFuture;
	}

	protected abstract void addTags(HolderLookup.Provider lookup);

	protected TagBuilder getOrCreateRawBuilder(TagKey<T> tag) {
		return builders.computeIfAbsent(tag, key -> new TagBuilder());
	}

	protected FabricTagBuilder builder(TagKey<T> tag) {
		return new FabricTagBuilder(getOrCreateRawBuilder(tag));
	}

	@Override
	public CompletableFuture<?> run(CachedOutput cachedOutput) {
		return registriesFuture.thenAccept(lookup -> {
			addTags(lookup);
			// Nothing checks that required entries exist before writing, while the game's
			// TagsProvider fails the run when a required element or tag is missing.
			builders.forEach((tag, builder) -> write(cachedOutput, tag, builder));
		});
	}

	private void write(CachedOutput cachedOutput, TagKey<T> tag, TagBuilder builder) {
		JsonArray values = new JsonArray();
		for (TagBuilder.Entry entry : builder.build()) {
			if (entry.required()) {
				values.add(entry.id());
			} else {
				JsonObject optional = new JsonObject();
				optional.addProperty("id", entry.id());
				optional.addProperty("required", false);
				values.add(optional);
			}
		}
		JsonObject json = new JsonObject();
		json.add("values", values);
		DataProvider.saveStable(cachedOutput, json, output.getOutputFolder().resolve("data").resolve(tag.location().namespace())
				.resolve("tags").resolve(registryKey.identifier().path()).resolve(tag.location().path() + ".json"));
	}

	@Override
	public String getName() {
		return "Tags for " + registryKey.identifier();
	}

	public final class FabricTagBuilder {
		private final TagBuilder builder;

		private FabricTagBuilder(TagBuilder builder) {
			this.builder = builder;
		}

		/**
		 * This builder can only add optional tag references; Fabric's tag builder also adds
		 * elements and required tags.
		 */
		public FabricTagBuilder addOptionalTag(TagKey<T> tag) {
			builder.addOptionalTag(tag.location());
			return this;
		}
	}

	public abstract static class ItemTagsProvider extends FabricTagsProvider<Item> {
		protected ItemTagsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
			super(output, Registries.ITEM, registriesFuture);
		}
	}
}
