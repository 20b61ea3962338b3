/*
 * Stand-in for Minecraft's player inventory: slots 36 to 39 are the worn armour (feet to head), 40
 * the off hand and 0 the selected hotbar slot, all read from the player's equipment. Not Mojang
 * code.
 */
package net.minecraft.world.entity.player;

import java.util.Map;

import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public static final Map<Integer, EquipmentSlot> EQUIPMENT_SLOT_MAPPING = Map.of(
			0, EquipmentSlot.MAINHAND, 36, EquipmentSlot.FEET, 37, EquipmentSlot.LEGS,
			38, EquipmentSlot.CHEST, 39, EquipmentSlot.HEAD, 40, EquipmentSlot.OFFHAND);

	private final Player player;
	private final ItemStack[] items = new ItemStack[41];

	public Inventory(Player player) {
		this.player = player;
	}

	@Override
	public ItemStack getItem(int index) {
		EquipmentSlot slot = EQUIPMENT_SLOT_MAPPING.get(index);
		if (slot != null) return player.getItemBySlot(slot);
		return items[index] == null ? ItemStack.EMPTY : items[index];
	}

	@Override
	public void setItem(int index, ItemStack stack) {
		EquipmentSlot slot = EQUIPMENT_SLOT_MAPPING.get(index);
		if (slot != null) {
			player.setItemSlot(slot, stack);
		} else {
			items[index] = stack;
		}
	}
}
