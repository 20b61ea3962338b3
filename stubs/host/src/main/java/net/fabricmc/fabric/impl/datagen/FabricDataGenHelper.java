/*
 * Stand-in for Fabric API's data generation run: starts the game with the mods initialised, then
 * for each fabric-datagen entrypoint builds its registries, lets it add its providers and runs
 * them into the folder given as the first argument. Not Fabric code.
 */
package net.fabricmc.fabric.impl.datagen;

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.loader.api.entrypoint.EntrypointContainer;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.item.enchantment.Enchantments;

public final class FabricDataGenHelper {
	private FabricDataGenHelper() {
	}

	public static void main(String[] args) {
		if (args.length != 1) {
			System.err.println("Usage: FabricDataGenHelper <output folder>");
			System.exit(2);
		}
		run(Path.of(args[0]));
	}

	public static void run(Path outputFolder) {
		Bootstrap.bootStrap();
		FabricLoaderImpl.INSTANCE.launch(false);
		for (EntrypointContainer<DataGeneratorEntrypoint> container : FabricLoaderImpl.INSTANCE.getEntrypointContainers("fabric-datagen", DataGeneratorEntrypoint.class)) {
			RegistrySetBuilder builder = new RegistrySetBuilder().add(Registries.ENCHANTMENT, Enchantments::bootstrap);
			container.entrypoint().buildRegistry(builder);
			RegistryAccess registries = builder.build(new RegistryAccess(BuiltInRegistries.all()));
			FabricDataGenerator generator = new FabricDataGenerator(new FabricPackOutput(outputFolder, container.modId()),
					CompletableFuture.<HolderLookup.Provider>completedFuture(registries));
			container.entrypoint().onInitializeDataGenerator(generator);
			generator.run();
			System.out.println("Generated data of " + container.modId() + " into " + outputFolder);
		}
	}
}
