/*
 * Stand-in for Minecraft's EnchantmentTarget. Not Mojang code.
 */
package net.minecraft.world.item.enchantment;

public enum EnchantmentTarget {
	ATTACKER, DAMAGING_ENTITY, VICTIM
}
