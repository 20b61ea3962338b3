/*
 * Defines earth_curse for items in ShootersTag held in either hand and registers it. The
 * enchantment adds 2.5 damage and plays a sweep sound on the victim after the holder attacks.
 * getSpeed reads the curse level from the shooter's hands and returns zero projectile speed
 * whenever the curse is found.
 */
package fr.zallaro.elementalenchantments.data.enchantment;

import fr.zallaro.elementalenchantments.Utils;
import fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set.EarthCurseExclusiveTag;
import fr.zallaro.elementalenchantments.data.tags.item.enchantable.ShootersTag;

import java.util.Collections;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.util.valueproviders.ConstantFloat;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentTarget;
import net.minecraft.world.item.enchantment.LevelBasedValue;
import net.minecraft.world.item.enchantment.effects.AddValue;
import net.minecraft.world.item.enchantment.effects.PlaySoundEffect;

public class EarthCurseEnchantment {
	public static final Identifier IDENTIFIER = Identifier.fromNamespaceAndPath("elementalenchantments", "earth_curse");
	public static final TagKey<Enchantment> TAG = TagKey.create(Registries.ENCHANTMENT, IDENTIFIER);
	public static final ResourceKey<Enchantment> ENCHANTMENT_KEY = ResourceKey.create(Registries.ENCHANTMENT, IDENTIFIER);

	private static Enchantment getEnchantment(BootstrapContext<Enchantment> context) {
		HolderSet<Enchantment> exclusiveSet = context.lookup(Registries.ENCHANTMENT).getOrThrow(EarthCurseExclusiveTag.TAG);
		// Both costs are constant, 10 and 30, at every level.
		return Utils.build(context, ShootersTag.TAG, 1, 1, Enchantment.constantCost(10)
				, Enchantment.constantCost(30), 8, EquipmentSlotGroup.HAND)
				.exclusiveWith(exclusiveSet)
				.withEffect(EnchantmentEffectComponents.DAMAGE, new AddValue(LevelBasedValue.constant(2.5F)))
				.withEffect(EnchantmentEffectComponents.POST_ATTACK, EnchantmentTarget.ATTACKER, EnchantmentTarget.VICTIM,
						new PlaySoundEffect(Collections.singletonList(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.PLAYER_ATTACK_SWEEP)), ConstantFloat.of(0.75F), ConstantFloat.of(1.0F)))
				.build(IDENTIFIER);
	}

	private EarthCurseEnchantment() {
	}

	/**
	 * Projectiles shot with a cursed item (main hand first, then off hand) get no speed
	 */
	public static float getSpeed(LivingEntity shooter, float baseSpeed) {
		// Both stacks are read up front so the lambda below can fall back from the main hand to
		// the off hand.
		ItemStack handItem = shooter.getMainHandItem();
		ItemStack secondHandItem = shooter.getOffhandItem();

		// A one-element array lets the lambda write the level. It starts at 0, so if the
		// enchantment is not found, baseSpeed is returned unchanged.
		int[] curseLvl = new int[1];

		// orElseThrow fails if the level has no enchantment registry. If no enchantment is
		// registered under IDENTIFIER, ifPresent does nothing. The level is read twice from the
		// main hand: once to test and once to use.
		shooter.level().registryAccess().lookup(Registries.ENCHANTMENT).orElseThrow().get(EarthCurseEnchantment.IDENTIFIER).ifPresent(enchantment -> curseLvl[0] = EnchantmentHelper.getItemEnchantmentLevel(enchantment, handItem) > 0 ? EnchantmentHelper.getItemEnchantmentLevel(enchantment, handItem) : EnchantmentHelper.getItemEnchantmentLevel(enchantment, secondHandItem));

		// Any positive level from either hand gives 0.0F whatever baseSpeed is. For example,
		// baseSpeed 3.0 with the curse only in the off hand returns 0.0.
		if (curseLvl[0] != 0) {
			return 0.0F;
		} else {
			return baseSpeed;
		}
	}

	public static void register(BootstrapContext<Enchantment> context) {
		context.register(EarthCurseEnchantment.ENCHANTMENT_KEY, EarthCurseEnchantment.getEnchantment(context));
	}
}
