/*
 * Stand-in for Minecraft's location-based enchantment effects. Not Mojang code.
 */
package net.minecraft.world.item.enchantment.effects;

import com.mojang.serialization.MapCodec;

public interface EnchantmentLocationBasedEffect {
	MapCodec<? extends EnchantmentLocationBasedEffect> codec();
}
