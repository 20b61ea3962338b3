/*
 * Stand-in for Minecraft's item tags: those the definitions name. Items binds them. Not Mojang
 * code.
 */
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

/**
 * Only six of the game's item tags exist here, each a minecraft-namespace key in the item
 * registry.
 */
public final class ItemTags {
	public static final TagKey<Item> ARMOR_ENCHANTABLE = create("enchantable/armor");
	public static final TagKey<Item> BOW_ENCHANTABLE = create("enchantable/bow");
	public static final TagKey<Item> CROSSBOW_ENCHANTABLE = create("enchantable/crossbow");
	public static final TagKey<Item> FIRE_ASPECT_ENCHANTABLE = create("enchantable/fire_aspect");
	public static final TagKey<Item> SHARP_WEAPON_ENCHANTABLE = create("enchantable/sharp_weapon");
	public static final TagKey<Item> WEAPON_ENCHANTABLE = create("enchantable/weapon");

	private ItemTags() {
	}

	private static TagKey<Item> create(String name) {
		return TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
	}
}
