/*
 * Stand-in for Minecraft's equipment slot groups. Not Mojang code.
 */
package net.minecraft.world.entity;

import java.util.function.Predicate;

/**
 * Only four of the game's groups; ANY, FEET, LEGS, CHEST and HEAD are absent.
 */
public enum EquipmentSlotGroup {
	MAINHAND(slot -> slot == EquipmentSlot.MAINHAND),
	OFFHAND(slot -> slot == EquipmentSlot.OFFHAND),
	HAND(slot -> !slot.isArmor()),
	ARMOR(EquipmentSlot::isArmor);

	private final Predicate<EquipmentSlot> predicate;

	EquipmentSlotGroup(Predicate<EquipmentSlot> predicate) {
		this.predicate = predicate;
	}

	public boolean test(EquipmentSlot slot) {
		return predicate.test(slot);
	}
}
