/*
 * Stand-in for Minecraft's player inventory menu, holding only the armour slots, head to feet.
 * Not Mojang code.
 */
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class InventoryMenu extends AbstractContainerMenu {
	public static final int ARMOR_SLOT_START = 0;

	public InventoryMenu(Inventory inventory, Player owner) {
		for (int i = 0; i < 4; i++) {
			addSlot(new ArmorSlot(inventory, 39 - i, 8, 8 + i * 18));
		}
	}
}
