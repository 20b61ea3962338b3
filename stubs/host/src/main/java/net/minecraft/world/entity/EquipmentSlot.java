/*
 * Stand-in for Minecraft's equipment slots. Not Mojang code.
 */
package net.minecraft.world.entity;

public enum EquipmentSlot {
	MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD;

	public boolean isArmor() {
		return this != MAINHAND && this != OFFHAND;
	}
}
