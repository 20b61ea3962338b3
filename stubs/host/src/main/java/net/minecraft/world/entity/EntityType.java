/*
 * Stand-in for Minecraft's entity types: those the mod and the stand-in game use. Not Mojang code.
 */
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static final EntityType<LightningBolt> LIGHTNING_BOLT = register("lightning_bolt", LightningBolt::new, 0.0F);
	public static final EntityType<Player> PLAYER = register("player", null, 1.8F);
	public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new, 1.95F);
	public static final EntityType<Arrow> ARROW = register("arrow", Arrow::new, 0.5F);

	private final EntityFactory<T> factory;
	private final float height;

	private EntityType(EntityFactory<T> factory, float height) {
		this.factory = factory;
		this.height = height;
	}

	private static <T extends Entity> EntityType<T> register(String name, EntityFactory<T> factory, float height) {
		return Registry.register(BuiltInRegistries.ENTITY_TYPE, Identifier.withDefaultNamespace(name), new EntityType<>(factory, height));
	}

	/**
	 * Takes only the level, unlike the game's create, which also needs a spawn reason and gives
	 * null for types not enabled in the level.
	 */
	public T create(Level level) {
		return factory == null ? null : factory.create(this, level);
	}

	public float getHeight() {
		return height;
	}

	@Override
	public String toString() {
		return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this));
	}
}
