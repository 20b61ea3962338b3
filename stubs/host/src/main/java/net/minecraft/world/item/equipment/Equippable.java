/*
 * Stand-in for Minecraft's Equippable component. Not Mojang code.
 */
package net.minecraft.world.item.equipment;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public record Equippable(EquipmentSlot slot) {
	/**
	 * Wears the stack and puts what was worn into the hand that held it.
	 */
	public InteractionResult swapWithEquipmentSlot(ItemStack stack, Player player) {
		ItemStack worn = player.getItemBySlot(slot);
		if (player.getMainHandItem() == stack) {
			player.setItemSlot(EquipmentSlot.MAINHAND, worn);
		} else {
			player.setItemSlot(EquipmentSlot.OFFHAND, worn);
		}
		player.setItemSlot(slot, stack);
		return InteractionResult.SUCCESS;
	}
}
