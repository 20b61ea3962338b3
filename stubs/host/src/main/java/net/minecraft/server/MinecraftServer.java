/*
 * Stand-in for Minecraft's server: it builds the registries, creates the overworld, lets players
 * join and ticks. Not Mojang code.
 */
package net.minecraft.server;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.storage.WritableLevelData;

public class MinecraftServer {
	private final RegistryAccess registryAccess;
	private final ServerLevel overworld;

	/**
	 * The game reads the enchantments from the data that the mods' generators wrote; the stand-in
	 * builds them from the same definitions, through each fabric-datagen entrypoint's buildRegistry.
	 */
	public MinecraftServer() {
		Bootstrap.bootStrap();
		RegistrySetBuilder builder = new RegistrySetBuilder().add(Registries.ENCHANTMENT, Enchantments::bootstrap);
		FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)
				.forEach(entrypoint -> entrypoint.buildRegistry(builder));
		registryAccess = builder.build(new RegistryAccess(BuiltInRegistries.all()));
		overworld = new ServerLevel(new WritableLevelData(), Level.OVERWORLD, registryAccess, Holder.direct(new DimensionType()));
		FabricLoaderImpl.checkMixins();
	}

	/**
	 * Starts a dedicated server: the game's bootstrap, the mods' main entrypoints, then the server.
	 */
	public static MinecraftServer start() {
		Bootstrap.bootStrap();
		FabricLoaderImpl.INSTANCE.launch(false);
		return new MinecraftServer();
	}

	public RegistryAccess registryAccess() {
		return registryAccess;
	}

	public ServerLevel overworld() {
		return overworld;
	}

	public ServerPlayer placeNewPlayer(String name, Connection connection) {
		ServerPlayer player = new ServerPlayer(overworld, name, connection);
		overworld.addNewPlayer(player);
		return player;
	}

	public void tickServer() {
		overworld.tick(() -> true);
	}
}
