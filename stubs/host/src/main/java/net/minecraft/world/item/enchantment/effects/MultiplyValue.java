/*
 * Stand-in for Minecraft's MultiplyValue effect. Not Mojang code.
 */
package net.minecraft.world.item.enchantment.effects;

import net.minecraft.world.item.enchantment.LevelBasedValue;

public record MultiplyValue(LevelBasedValue factor) implements EnchantmentValueEffect {
	@Override
	public float process(int enchantmentLevel, float input) {
		return input * factor.calculate(enchantmentLevel);
	}
}
