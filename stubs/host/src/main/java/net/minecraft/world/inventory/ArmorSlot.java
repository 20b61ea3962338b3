/*
 * Stand-in for Minecraft's armour slot of the inventory menu. Not Mojang code.
 */
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;

class ArmorSlot extends Slot {
	ArmorSlot(Container container, int index, int x, int y) {
		super(container, index, x, y);
	}

	@Override
	public boolean mayPickup(Player player) {
		return super.mayPickup(player);
	}
}
