/*
 * Stand-in for Minecraft's AllOf effects. Not Mojang code.
 */
package net.minecraft.world.item.enchantment.effects;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.PlainJson;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.phys.Vec3;

/**
 * Only entity effects can be combined here; Minecraft's AllOf also combines value and
 * location-based effects.
 */
public interface AllOf {
	static EntityEffects entityEffects(EnchantmentEntityEffect... effects) {
		return new EntityEffects(List.of(effects));
	}

	record EntityEffects(List<EnchantmentEntityEffect> effects) implements EnchantmentEntityEffect {
		public static final MapCodec<EntityEffects> CODEC = PlainJson.recordCodec();

		@Override
		public void apply(ServerLevel level, int enchantmentLevel, EnchantedItemInUse item, Entity entity, Vec3 origin) {
			effects.forEach(effect -> effect.apply(level, enchantmentLevel, item, entity, origin));
		}

		@Override
		public MapCodec<EntityEffects> codec() {
			return CODEC;
		}
	}
}
