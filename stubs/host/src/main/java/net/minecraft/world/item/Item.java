/*
 * Stand-in for Minecraft's Item: durability and, for armour, the slot it is worn in. Not Mojang
 * code.
 */
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.Level;

public class Item {
	private final int maxDamage;
	private final Equippable equippable;

	public Item(Properties properties) {
		this.maxDamage = properties.maxDamage;
		this.equippable = properties.equippable;
	}

	public int maxDamage() {
		return maxDamage;
	}

	public Equippable equippable() {
		return equippable;
	}

	/**
	 * Using a wearable item from the hand swaps it with what is worn in its slot.
	 */
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		return equippable != null ? equippable.swapWithEquipmentSlot(player.getItemInHand(hand), player) : InteractionResult.PASS;
	}

	@Override
	public String toString() {
		return String.valueOf(BuiltInRegistries.ITEM.getKey(this));
	}

	public static class Properties {
		private int maxDamage;
		private Equippable equippable;

		public Properties durability(int maxDamage) {
			this.maxDamage = maxDamage;
			return this;
		}

		public Properties equippable(EquipmentSlot slot) {
			this.equippable = new Equippable(slot);
			return this;
		}
	}
}
