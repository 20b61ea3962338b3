/*
 * Stand-in for Minecraft's AddValue effect. Not Mojang code.
 */
package net.minecraft.world.item.enchantment.effects;

import net.minecraft.world.item.enchantment.LevelBasedValue;

public record AddValue(LevelBasedValue value) implements EnchantmentValueEffect {
	@Override
	public float process(int enchantmentLevel, float input) {
		return input + value.calculate(enchantmentLevel);
	}
}
