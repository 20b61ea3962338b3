/*
 * Stand-in for Minecraft's vanilla enchantments: those the mod's code and tags name, with their
 * definitions and no effects. Not Mojang code.
 */
package net.minecraft.world.item.enchantment;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;

public final class Enchantments {
	public static final ResourceKey<Enchantment> FIRE_ASPECT = key("fire_aspect");
	public static final ResourceKey<Enchantment> KNOCKBACK = key("knockback");
	public static final ResourceKey<Enchantment> POWER = key("power");
	public static final ResourceKey<Enchantment> QUICK_CHARGE = key("quick_charge");

	private Enchantments() {
	}

	private static ResourceKey<Enchantment> key(String name) {
		return ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace(name));
	}

	public static void bootstrap(BootstrapContext<Enchantment> context) {
		HolderGetter<Item> items = context.lookup(Registries.ITEM);
		register(context, FIRE_ASPECT, Enchantment.definition(items.getOrThrow(ItemTags.FIRE_ASPECT_ENCHANTABLE), 2, 2,
				new Enchantment.Cost(10, 20), new Enchantment.Cost(60, 20), 4, EquipmentSlotGroup.MAINHAND));
		register(context, KNOCKBACK, Enchantment.definition(items.getOrThrow(ItemTags.WEAPON_ENCHANTABLE), 5, 2,
				new Enchantment.Cost(5, 20), new Enchantment.Cost(55, 20), 2, EquipmentSlotGroup.MAINHAND));
		register(context, POWER, Enchantment.definition(items.getOrThrow(ItemTags.BOW_ENCHANTABLE), 10, 5,
				new Enchantment.Cost(1, 10), new Enchantment.Cost(16, 10), 1, EquipmentSlotGroup.MAINHAND));
		register(context, QUICK_CHARGE, Enchantment.definition(items.getOrThrow(ItemTags.CROSSBOW_ENCHANTABLE), 5, 3,
				new Enchantment.Cost(12, 20), new Enchantment.Cost(50, 0), 2, EquipmentSlotGroup.MAINHAND, EquipmentSlotGroup.OFFHAND));
	}

	private static void register(BootstrapContext<Enchantment> context, ResourceKey<Enchantment> key, Enchantment.EnchantmentDefinition definition) {
		// Only the definition is registered, whereas Minecraft also gives these enchantments
		// effects: setting the victim on fire, knockback, extra arrow damage and a shorter
		// crossbow charge time.
		context.register(key, Enchantment.enchantment(definition).build(key.identifier()));
	}
}
