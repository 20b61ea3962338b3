/*
 * Stand-in for Minecraft's items: a sword, a bow, a crossbow and diamond armour, in the vanilla
 * item tags the mod's definitions name. Not Mojang code.
 */
package net.minecraft.world.item;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;

public final class Items {
	/**
	 * This is a plain Item with durability only, whereas Minecraft's diamond sword also carries
	 * attack damage, attack speed and tool rules.
	 */
	public static final Item DIAMOND_SWORD = register("diamond_sword", Item::new, new Item.Properties().durability(1561));
	public static final Item BOW = register("bow", BowItem::new, new Item.Properties().durability(384));
	public static final Item CROSSBOW = register("crossbow", CrossbowItem::new, new Item.Properties().durability(465));
	public static final Item DIAMOND_HELMET = register("diamond_helmet", Item::new, new Item.Properties().durability(363).equippable(EquipmentSlot.HEAD));
	public static final Item DIAMOND_CHESTPLATE = register("diamond_chestplate", Item::new, new Item.Properties().durability(528).equippable(EquipmentSlot.CHEST));
	public static final Item DIAMOND_LEGGINGS = register("diamond_leggings", Item::new, new Item.Properties().durability(495).equippable(EquipmentSlot.LEGS));
	public static final Item DIAMOND_BOOTS = register("diamond_boots", Item::new, new Item.Properties().durability(429).equippable(EquipmentSlot.FEET));

	static {
		// Tags are bound in code when the class loads, whereas Minecraft fills item tags from data
		// pack tag files.
		bind(ItemTags.SHARP_WEAPON_ENCHANTABLE, DIAMOND_SWORD);
		bind(ItemTags.FIRE_ASPECT_ENCHANTABLE, DIAMOND_SWORD);
		bind(ItemTags.WEAPON_ENCHANTABLE, DIAMOND_SWORD);
		bind(ItemTags.BOW_ENCHANTABLE, BOW);
		bind(ItemTags.CROSSBOW_ENCHANTABLE, CROSSBOW);
		bind(ItemTags.ARMOR_ENCHANTABLE, DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS);
	}

	private Items() {
	}

	private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
		return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(name), factory.apply(properties));
	}

	private static void bind(TagKey<Item> tag, Item... items) {
		List<Holder<Item>> holders = Arrays.stream(items).map(BuiltInRegistries.ITEM::wrapAsHolder).toList();
		BuiltInRegistries.ITEM.bindTag(tag, holders);
	}
}
