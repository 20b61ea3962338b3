/*
 * Stand-in for Minecraft's SoundEvents: the sounds the mod's definitions name. Not Mojang code.
 */
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Declares only six of the game's sounds, each registered under its minecraft id when this class
 * first loads.
 */
public final class SoundEvents {
	public static final SoundEvent AMETHYST_BLOCK_PLACE = register("block.amethyst_block.place");
	public static final SoundEvent ENDER_DRAGON_FLAP = register("entity.ender_dragon.flap");
	public static final SoundEvent GRASS_BREAK = register("block.grass.break");
	public static final SoundEvent PLAYER_ATTACK_SWEEP = register("entity.player.attack.sweep");
	public static final SoundEvent SNOW_HIT = register("block.snow.hit");
	public static final SoundEvent THORNS_HIT = register("enchant.thorns.hit");

	private SoundEvents() {
	}

	private static SoundEvent register(String name) {
		Identifier id = Identifier.withDefaultNamespace(name);
		return Registry.register(BuiltInRegistries.SOUND_EVENT, id, new SoundEvent(id));
	}
}
