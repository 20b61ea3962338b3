/*
 * Defines elec_aspect for items in ShootersTag held in either hand and registers it. It has no
 * effects beyond exclusivity; its use is getSpeed, which scales projectile speed by the
 * elec_aspect level. That boost shrinks when Power is present, and its divisors come from
 * ConfigWLib when MidnightLib is enabled and from fixed values otherwise.
 */
package fr.zallaro.elementalenchantments.data.enchantment;

import fr.zallaro.elementalenchantments.ElementalEnchantments;
import fr.zallaro.elementalenchantments.Utils;
import fr.zallaro.elementalenchantments.config.ConfigWLib;
import fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set.ElecAspectExclusiveTag;
import fr.zallaro.elementalenchantments.data.tags.item.enchantable.ShootersTag;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

public class ElecAspectEnchantment {
	public static final Identifier IDENTIFIER = Identifier.fromNamespaceAndPath("elementalenchantments", "elec_aspect");
	public static final TagKey<Enchantment> TAG = TagKey.create(Registries.ENCHANTMENT, IDENTIFIER);
	public static final ResourceKey<Enchantment> ENCHANTMENT_KEY = ResourceKey.create(Registries.ENCHANTMENT, IDENTIFIER);

	private static Enchantment getEnchantment(BootstrapContext<Enchantment> context) {
		HolderSet<Enchantment> exclusiveSet = context.lookup(Registries.ENCHANTMENT).getOrThrow(ElecAspectExclusiveTag.TAG);
		// No withEffect calls follow, so the definition carries only costs, slots and exclusivity.
		return Utils.build(context, ShootersTag.TAG, Utils.FIRE_ASPECT_WEIGHT, 2, new Enchantment.Cost(10, 20)
				, new Enchantment.Cost(60, 20), 4, EquipmentSlotGroup.HAND)
				.exclusiveWith(exclusiveSet)
				.build(IDENTIFIER);
	}

	private ElecAspectEnchantment() {
	}

	public static float getSpeed(LivingEntity shooter, float baseSpeed) {
		// A zero speed is returned at once, so an already-zero speed stays zero whatever
		// enchantments are held.
		if (baseSpeed == 0) return baseSpeed;

		ItemStack handItem = shooter.getMainHandItem();
		ItemStack secondHandItem = shooter.getOffhandItem();

		int[] elecAspectLvl = new int[1];

		Registry<Enchantment> enchantmentRegistry = shooter.level().registryAccess().lookup(Registries.ENCHANTMENT).orElseThrow();
		// The main-hand level is used when positive, otherwise the off-hand level. It stays 0 if
		// no enchantment is registered under IDENTIFIER.
		enchantmentRegistry.get(ElecAspectEnchantment.IDENTIFIER).ifPresent(enchantment -> elecAspectLvl[0] = EnchantmentHelper.getItemEnchantmentLevel(enchantment, handItem) > 0 ? EnchantmentHelper.getItemEnchantmentLevel(enchantment, handItem) : EnchantmentHelper.getItemEnchantmentLevel(enchantment, secondHandItem));

		// Power is fetched by key and wrapped as a holder; its level is read main hand first, like
		// elec_aspect.
		Holder<Enchantment> powerEnchantment = enchantmentRegistry.wrapAsHolder(enchantmentRegistry.getValue(Enchantments.POWER));
		int powerLvl = EnchantmentHelper.getItemEnchantmentLevel(powerEnchantment, handItem) > 0 ? EnchantmentHelper.getItemEnchantmentLevel(powerEnchantment, handItem) : EnchantmentHelper.getItemEnchantmentLevel(powerEnchantment, secondHandItem);

		if (elecAspectLvl[0] != 0) {
			double initialPowerNerfFactor = ElementalEnchantments.isMidnightEnabled()? ConfigWLib.elecAspectWPowerSpeedNerf : 2.0;
			// With any Power level, the elec_aspect gain is divided by the nerf factor; without
			// Power, it is kept whole.
			double powerNerf = powerLvl > 0 ? 1 / initialPowerNerfFactor : 1;
			double elecAspectSpeedNerf = ElementalEnchantments.isMidnightEnabled()? ConfigWLib.elecAspectSpeedNerf : 5.0;
			// The division is done in double because the divisor is a double. With the defaults
			// (5.0 and 2.0), level 2 with Power gives 1 + (2/5)*(1/2) = 1.2, so a baseSpeed of 3.0
			// becomes 3.6. Without Power the factor is 1.4, giving 4.2.
			float speedFactor = (float) (1 + (elecAspectLvl[0] / elecAspectSpeedNerf) * powerNerf);
			return baseSpeed * speedFactor;
		} else {
			// With no elec_aspect in either hand, Power alone leaves the speed unchanged.
			return baseSpeed;
		}
	}

	public static void register(BootstrapContext<Enchantment> context) {
		context.register(ElecAspectEnchantment.ENCHANTMENT_KEY, ElecAspectEnchantment.getEnchantment(context));
	}
}
