/*
 * Stand-in for Minecraft's container menus: slots, and the item held by the cursor. Not Mojang
 * code.
 */
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	private ItemStack carried = ItemStack.EMPTY;

	protected Slot addSlot(Slot slot) {
		slots.add(slot);
		return slot;
	}

	public Slot getSlot(int index) {
		return slots.get(index);
	}

	public ItemStack getCarried() {
		return carried;
	}

	/**
	 * A left click with an empty cursor: picks the slot's item up if the slot allows it.
	 */
	public void clicked(int slotIndex, Player player) {
		Slot slot = getSlot(slotIndex);
		if (carried.isEmpty() && slot.hasItem() && slot.mayPickup(player)) {
			carried = slot.getItem();
			slot.set(ItemStack.EMPTY);
		}
	}
}
