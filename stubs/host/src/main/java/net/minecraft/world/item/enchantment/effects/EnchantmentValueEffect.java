/*
 * Stand-in for Minecraft's value enchantment effects. Not Mojang code.
 */
package net.minecraft.world.item.enchantment.effects;

public interface EnchantmentValueEffect {
	float process(int enchantmentLevel, float value);
}
