/*
 * Builds the dark_aspect enchantment during data generation and registers it under its resource
 * key. It applies to sharp weapons in the main hand and cannot be combined with the enchantments
 * in its exclusive tag. After each attack it runs an ItemDamageEnchantmentEffect on the attacker
 * and plays a thorns sound, but only while the overworld clock is inside Utils.DAY_TIME_RANGE.
 */
package fr.zallaro.elementalenchantments.data.enchantment;

import fr.zallaro.elementalenchantments.Utils;
import fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set.DarkAspectExclusiveTag;
import fr.zallaro.elementalenchantments.enchantments.effects.ItemDamageEnchantmentEffect;

import java.util.Collections;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.valueproviders.ConstantFloat;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.clock.WorldClocks;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentTarget;
import net.minecraft.world.item.enchantment.LevelBasedValue;
import net.minecraft.world.item.enchantment.effects.AllOf;
import net.minecraft.world.item.enchantment.effects.PlaySoundEffect;
import net.minecraft.world.level.storage.loot.predicates.TimeCheck;

public class DarkAspectEnchantment {
	/**
	 * The tag, the registry key and the built enchantment all come from this one identifier, so
	 * they share the same namespace and path.
	 */
	public static final Identifier IDENTIFIER = Identifier.fromNamespaceAndPath("elementalenchantments", "dark_aspect");
	public static final TagKey<Enchantment> TAG = TagKey.create(Registries.ENCHANTMENT, IDENTIFIER);
	public static final ResourceKey<Enchantment> ENCHANTMENT_KEY = ResourceKey.create(Registries.ENCHANTMENT, IDENTIFIER);

	/**
	 * Both lookups throw if the bootstrap context cannot resolve the exclusive tag or the
	 * overworld clock.
	 */
	private static Enchantment getEnchantment(BootstrapContext<Enchantment> context) {
		HolderSet<Enchantment> exclusiveSet = context.lookup(Registries.ENCHANTMENT).getOrThrow(DarkAspectExclusiveTag.TAG);
		Holder<WorldClock> overworldClock = context.lookup(Registries.WORLD_CLOCK).getOrThrow(WorldClocks.OVERWORLD);
		// Cost(10, 20) adds 20 per level above the first, giving minimum costs of 10 at level 1
		// and 30 at level 2; Cost(60, 20) gives maxima of 60 and 80. Both targets are ATTACKER, so
		// the effect fires when the enchanted entity attacks and acts on that same attacker rather
		// than the victim. perLevel(1.5F) yields 1.5 at level 1 and 3.0 at level 2.
		// setPeriod(24000L) tests the clock time modulo 24000, so the range repeats every 24000
		// ticks.
		return Utils.build(context, ItemTags.SHARP_WEAPON_ENCHANTABLE, Utils.FIRE_ASPECT_WEIGHT, 2
				, new Enchantment.Cost(10, 20), new Enchantment.Cost(60, 20), 4, EquipmentSlotGroup.MAINHAND)
				.exclusiveWith(exclusiveSet)
				.withEffect(EnchantmentEffectComponents.POST_ATTACK,
						EnchantmentTarget.ATTACKER, EnchantmentTarget.ATTACKER,
						AllOf.entityEffects(
								new ItemDamageEnchantmentEffect(LevelBasedValue.perLevel(1.5F)),
								new PlaySoundEffect(Collections.singletonList(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.THORNS_HIT)), ConstantFloat.of(0.75F), ConstantFloat.of(0.6F))
						),
						TimeCheck.time(overworldClock, Utils.DAY_TIME_RANGE).setPeriod(24000L))
				.build(IDENTIFIER);
	}

	private DarkAspectEnchantment() {
	}

	public static void register(BootstrapContext<Enchantment> context) {
		// The enchantment is built here from the same context, so the lookups above must succeed
		// before registration.
		context.register(ENCHANTMENT_KEY, DarkAspectEnchantment.getEnchantment(context));
	}
}
