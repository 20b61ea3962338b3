package fr.zallaro.elementalenchantments;

import fr.zallaro.elementalenchantments.config.ConfigWLib;

import java.util.List;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.storage.loot.IntRangePredicate;

public class Utils {
	/**
	 * This field is the weight used by various Fire Aspect-related enchantments.
	 */
	public static final int FIRE_ASPECT_WEIGHT = 2;
	
	/**
	 * This field lists all the armor pieces that are worn by humans.
	 */
	public static final List<EquipmentSlot> HUMAN_ARMOR = List.of(EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD);


	/**
	 * One in-game day is 24000 ticks, split into two inclusive halves. For example, time 11999 is
	 * day and 12000 is night.
	 */
	public static final IntRangePredicate DAY_TIME_RANGE = IntRangePredicate.range(0, 11999);
	public static final IntRangePredicate NIGHT_TIME_RANGE = IntRangePredicate.range(12000, 23999);

	/**
	 * Returns {@code true} IF MidnightLib is NOT loaded, OR IF the associated value in the config is {@code true}.
	 * Finally turns to {@code false} if MidnightLib is loaded, AND the associated value is {@code false}.
	 */
	public static boolean isServerArmorRemovalPrevented() {
		// Without MidnightLib there is no config to read, so removal is always prevented. This
		// matches the client's starting value.
		return ElementalEnchantments.isMidnightEnabled()
			? ConfigWLib.preventArmorRemoval
			: true;
	}

	public static Enchantment.Builder build(BootstrapContext<Enchantment> context, TagKey<Item> supportedItems, TagKey<Item> primaryItems,
		int weight, int maxLevel, Enchantment.Cost minCost, Enchantment.Cost maxCost, int anvilCost, EquipmentSlotGroup... slots
	) {
		// getOrThrow fails if a tag cannot be resolved in this lookup, so an unknown tag stops
		// generation instead of producing an empty item set.
		HolderGetter<Item> items = context.lookup(Registries.ITEM);

		return Enchantment.enchantment(Enchantment.definition(
			items.getOrThrow(supportedItems), items.getOrThrow(primaryItems), weight, maxLevel, minCost, maxCost, anvilCost, slots
		));
	}

	/**
	 * Same as the other build method, without a separate primary item tag.
	 */
	public static Enchantment.Builder build(BootstrapContext<Enchantment> context, TagKey<Item> supportedItems, int weight,
		int maxLevel, Enchantment.Cost minCost, Enchantment.Cost maxCost, int anvilCost, EquipmentSlotGroup... slots
	) {
		HolderGetter<Item> items = context.lookup(Registries.ITEM);

		return Enchantment.enchantment(Enchantment.definition(
			items.getOrThrow(supportedItems), weight, maxLevel, minCost, maxCost, anvilCost, slots
		));
	}

	public static boolean hasArmorEnchantment(Registry<Enchantment> registry, LivingEntity livingEntity, Identifier id) {
		// An unregistered id gives an empty stream and so returns false. Empty slots are skipped,
		// and any armor piece at a non-zero level counts.
		return registry.get(id).stream()
			.anyMatch(enchantment -> Utils.HUMAN_ARMOR.stream()
				.anyMatch(slot -> livingEntity.hasItemInSlot(slot) && EnchantmentHelper.getItemEnchantmentLevel(
					enchantment, livingEntity.getItemBySlot(slot)
				) != 0)
			);
	}

	/**
	 * Only static members are used, so no instance is ever created.
	 */
	private Utils() {}
}
