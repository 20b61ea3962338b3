/*
 * Stand-in for Minecraft's Bootstrap: loads the vanilla content so it registers itself, and
 * registers the vanilla enchantment effect types. Not Mojang code.
 */
package net.minecraft.server;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.clock.WorldClocks;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.effects.AllOf;
import net.minecraft.world.item.enchantment.effects.PlaySoundEffect;
import net.minecraft.world.item.enchantment.effects.SummonEntityEffect;
import net.minecraft.world.level.block.Blocks;

public final class Bootstrap {
	private static boolean done;

	private Bootstrap() {
	}

	public static synchronized void bootStrap() {
		if (done) return;
		done = true;
		List.of(Blocks.AIR, Items.DIAMOND_SWORD, EntityType.PLAYER, SoundEvents.THORNS_HIT, WorldClocks.OVERWORLD,
				EnchantmentEffectComponents.POST_ATTACK);
		// Only these three entity effect types are registered here; the game registers all of its
		// enchantment effect types during bootstrap.
		Registry.register(BuiltInRegistries.ENCHANTMENT_ENTITY_EFFECT_TYPE, Identifier.withDefaultNamespace("all_of"), AllOf.EntityEffects.CODEC);
		Registry.register(BuiltInRegistries.ENCHANTMENT_ENTITY_EFFECT_TYPE, Identifier.withDefaultNamespace("play_sound"), PlaySoundEffect.CODEC);
		Registry.register(BuiltInRegistries.ENCHANTMENT_ENTITY_EFFECT_TYPE, Identifier.withDefaultNamespace("summon_entity"), SummonEntityEffect.CODEC);
	}
}
