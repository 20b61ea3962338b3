/*
 * Stand-in for Fabric API's dynamic registry provider: writes the mod's own entries that
 * configure adds, each as data/<namespace>/<registry>/<path>.json. Not Fabric code.
 */
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.util.PlainJson;

public abstract class FabricDynamicRegistryProvider implements DataProvider {
	private final FabricPackOutput output;
	private final CompletableFuture<HolderLookup.Provider> registriesFuture;

	public FabricDynamicRegistryProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
		this.output = output;
		this.registriesFuture = registriesFuture;
	}

	protected abstract void configure(HolderLookup.Provider registries, Entries entries);

	@Override
	public CompletableFuture<?> run(CachedOutput cachedOutput) {
		return registriesFuture.thenAccept(registries -> {
			Entries entries = new Entries(output.getModId());
			configure(registries, entries);
			for (Holder.Reference<?> entry : entries.entries) {
				// Each value is encoded with PlainJson here, while Fabric API encodes it through
				// the registry's own element codec.
				DataProvider.saveStable(cachedOutput, PlainJson.encode(entry.value()), output.getOutputFolder().resolve("data")
						.resolve(entry.key().identifier().namespace()).resolve(entry.key().registry().path())
						.resolve(entry.key().identifier().path() + ".json"));
			}
		});
	}

	public static final class Entries {
		private final String modId;
		private final List<Holder.Reference<?>> entries = new ArrayList<>();

		Entries(String modId) {
			this.modId = modId;
		}

		/**
		 * Adds every entry of the registry that belongs to this mod.
		 */
		public <T> Entries addAll(HolderLookup.RegistryLookup<T> registry) {
			registry.listElements().filter(entry -> entry.key().identifier().namespace().equals(modId)).forEach(entries::add);
			return this;
		}
	}
}
