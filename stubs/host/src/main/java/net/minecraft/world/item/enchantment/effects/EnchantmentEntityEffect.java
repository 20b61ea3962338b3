/*
 * Stand-in for Minecraft's entity enchantment effects. Not Mojang code.
 */
package net.minecraft.world.item.enchantment.effects;

import com.mojang.serialization.MapCodec;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.phys.Vec3;

/**
 * Lacks Minecraft's default onChangedBlock, which forwards to apply.
 */
public interface EnchantmentEntityEffect extends EnchantmentLocationBasedEffect {
	void apply(ServerLevel level, int enchantmentLevel, EnchantedItemInUse item, Entity entity, Vec3 origin);

	@Override
	MapCodec<? extends EnchantmentEntityEffect> codec();
}
