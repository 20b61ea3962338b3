/*
 * Shared fixture for the play tests: a server started with the mod, its overworld, and helpers
 * that build enchanted stacks and place zombies and players in that world. place sets a mob's
 * position and marks it on the ground, and zombie and player build on it.
 */
package fr.zallaro.elementalenchantments;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.Connection;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * The game the play tests run in: a server started with the mod, once per test class (each class
 * runs in a JVM of its own).
 */
final class Play {
	/**
	 * Started in the static initializer, so the first use of Play in a test class starts the
	 * server and every test in that class shares it.
	 */
	static final MinecraftServer SERVER = MinecraftServer.start();
	static final ServerLevel LEVEL = SERVER.overworld();

	private Play() {
	}

	static ItemStack enchanted(Item item, Identifier enchantment, int level) {
		ItemStack stack = new ItemStack(item);
		// orElseThrow makes a test fail at once when the identifier isn't in the enchantment
		// registry.
		stack.enchant(LEVEL.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(enchantment).orElseThrow(), level);
		return stack;
	}

	static <T extends LivingEntity> T place(T entity, double x, double y, double z) {
		entity.setPos(x, y, z);
		entity.setOnGround(true);
		return entity;
	}

	static Zombie zombie(double x, double y, double z) {
		// The zombie is added to the level, so it is in the world that LEVEL's queries and ticks
		// cover.
		Zombie zombie = place(EntityType.ZOMBIE.create(LEVEL), x, y, z);
		LEVEL.addFreshEntity(zombie);
		return zombie;
	}

	static ServerPlayer player(double x, double y, double z) {
		// Each call joins a new player named "player" over a Connection built with null.
		return place(SERVER.placeNewPlayer("player", new Connection(null)), x, y, z);
	}
}
