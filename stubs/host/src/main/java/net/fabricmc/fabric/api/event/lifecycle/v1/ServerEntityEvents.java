/*
 * Stand-in for Fabric API's server entity events: the equipment change. Not Fabric code.
 */
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public final class ServerEntityEvents {
	/**
	 * Called on the server when an entity's equipment in a slot changes.
	 */
	public static final Event<EquipmentChange> EQUIPMENT_CHANGE = EventFactory.createArrayBacked(EquipmentChange.class,
			callbacks -> (livingEntity, equipmentSlot, previousStack, currentStack) -> {
				for (EquipmentChange callback : callbacks) {
					callback.onChange(livingEntity, equipmentSlot, previousStack, currentStack);
				}
			});

	private ServerEntityEvents() {
	}

	@FunctionalInterface
	public interface EquipmentChange {
		void onChange(LivingEntity livingEntity, EquipmentSlot equipmentSlot, ItemStack previousStack, ItemStack currentStack);
	}
}
