/*
 * Stand-in for Fabric API's data generator: packs of providers, each run into the output folder.
 * Not Fabric code.
 */
package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;

public final class FabricDataGenerator {
	private final FabricPackOutput output;
	private final CompletableFuture<HolderLookup.Provider> registriesFuture;
	private final List<Pack> packs = new ArrayList<>();

	public FabricDataGenerator(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
		this.output = output;
		this.registriesFuture = registriesFuture;
	}

	public Pack createPack() {
		Pack pack = new Pack();
		packs.add(pack);
		return pack;
	}

	/**
	 * Runs every provider of every pack and waits for all of them.
	 */
	public void run() {
		List<CompletableFuture<?>> runs = new ArrayList<>();
		for (Pack pack : packs) {
			for (DataProvider provider : pack.providers) {
				// Each provider runs with CachedOutput.NO_CACHE, so no hash cache is kept, unlike
				// the game's generator, which uses one to skip unchanged files.
				runs.add(provider.run(CachedOutput.NO_CACHE));
			}
		}
		CompletableFuture.allOf(runs.toArray(CompletableFuture[]::new)).join();
	}

	public final class Pack {
		private final List<DataProvider> providers = new ArrayList<>();

		public <T extends DataProvider> T addProvider(RegistryDependentFactory<T> factory) {
			T provider = factory.create(output, registriesFuture);
			providers.add(provider);
			return provider;
		}

		@FunctionalInterface
		public interface RegistryDependentFactory<T extends DataProvider> {
			T create(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture);
		}
	}
}
