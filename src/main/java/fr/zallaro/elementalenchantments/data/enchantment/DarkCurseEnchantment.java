/*
 * Builds the dark_curse enchantment for armor and registers it. When an entity wearing it is
 * attacked, and the overworld clock is inside Utils.DAY_TIME_RANGE, it runs an
 * ArmorRepairEnchantmentEffect on that wearer and plays an amethyst sound. It also carries the
 * component type from DarkCursePreventArmorChange as a valueless marker.
 */
package fr.zallaro.elementalenchantments.data.enchantment;

import fr.zallaro.elementalenchantments.Utils;
import fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set.DarkCurseExclusiveTag;
import fr.zallaro.elementalenchantments.enchantments.components.DarkCursePreventArmorChange;
import fr.zallaro.elementalenchantments.enchantments.effects.ArmorRepairEnchantmentEffect;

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

public class DarkCurseEnchantment {
	public static final Identifier IDENTIFIER = Identifier.fromNamespaceAndPath("elementalenchantments", "dark_curse");
	public static final TagKey<Enchantment> TAG = TagKey.create(Registries.ENCHANTMENT, IDENTIFIER);
	public static final ResourceKey<Enchantment> ENCHANTMENT_KEY = ResourceKey.create(Registries.ENCHANTMENT, IDENTIFIER);

	private static Enchantment getEnchantment(BootstrapContext<Enchantment> context) {
		// Throws if the exclusive tag or the overworld clock cannot be resolved from the context.
		HolderSet<Enchantment> exclusiveSet = context.lookup(Registries.ENCHANTMENT).getOrThrow(DarkCurseExclusiveTag.TAG);
		Holder<WorldClock> overworldClock = context.lookup(Registries.WORLD_CLOCK).getOrThrow(WorldClocks.OVERWORLD);
		// constantCost gives a minimum of 10 and a maximum of 30 at every level, unlike the
		// growing costs of the aspect enchantments. VICTIM as both targets makes the effect fire
		// when the enchanted wearer is hit, and it acts on that wearer.
		// LevelBasedValue.constant(2) passes 2 whatever the level. The time check uses the clock
		// modulo 24000. The final withEffect adds the component with no value, so only the
		// presence of the enchantment is recorded.
		return Utils.build(context, ItemTags.ARMOR_ENCHANTABLE, 1, 1, Enchantment.constantCost(10)
				, Enchantment.constantCost(30), 8, EquipmentSlotGroup.ARMOR)
				.exclusiveWith(exclusiveSet)
				.withEffect(EnchantmentEffectComponents.POST_ATTACK,
						EnchantmentTarget.VICTIM, EnchantmentTarget.VICTIM,
						AllOf.entityEffects(
								new ArmorRepairEnchantmentEffect(LevelBasedValue.constant(2)),
								new PlaySoundEffect(Collections.singletonList(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.AMETHYST_BLOCK_PLACE)), ConstantFloat.of(0.75F), ConstantFloat.of(1.0F))
						),
						TimeCheck.time(overworldClock, Utils.DAY_TIME_RANGE).setPeriod(24000L))
				.withEffect(DarkCursePreventArmorChange.getComponentType())
				.build(IDENTIFIER);
	}

	private DarkCurseEnchantment() {
	}

	public static void register(BootstrapContext<Enchantment> context) {
		// Building happens at registration, so the exclusive tag and the clock must already be
		// resolvable.
		context.register(ENCHANTMENT_KEY, DarkCurseEnchantment.getEnchantment(context));
	}
}
