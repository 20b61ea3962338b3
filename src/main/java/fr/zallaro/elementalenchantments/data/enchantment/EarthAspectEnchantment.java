/*
 * Builds the earth_aspect enchantment for fire-aspect-enchantable items in the main hand and
 * registers it. After the holder attacks, it runs an EarthAspectEnchantmentEffect and a grass
 * sound on the victim. Both fire only when the entity hit is standing on the ground.
 */
package fr.zallaro.elementalenchantments.data.enchantment;

import fr.zallaro.elementalenchantments.Utils;
import fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set.EarthAspectExclusiveTag;
import fr.zallaro.elementalenchantments.enchantments.effects.EarthAspectEnchantmentEffect;

import java.util.Collections;

import net.minecraft.advancements.predicates.entity.EntityFlagsPredicate;
import net.minecraft.advancements.predicates.entity.EntityPredicate;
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
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentTarget;
import net.minecraft.world.item.enchantment.LevelBasedValue;
import net.minecraft.world.item.enchantment.effects.AllOf;
import net.minecraft.world.item.enchantment.effects.PlaySoundEffect;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemEntityPropertyCondition;

public class EarthAspectEnchantment {
	public static final Identifier IDENTIFIER = Identifier.fromNamespaceAndPath("elementalenchantments", "earth_aspect");
	public static final TagKey<Enchantment> TAG = TagKey.create(Registries.ENCHANTMENT, IDENTIFIER);
	public static final ResourceKey<Enchantment> ENCHANTMENT_KEY = ResourceKey.create(Registries.ENCHANTMENT, IDENTIFIER);

	private static Enchantment getEnchantment(BootstrapContext<Enchantment> context) {
		// Throws if the exclusive tag is not resolvable from the bootstrap context.
		HolderSet<Enchantment> exclusiveSet = context.lookup(Registries.ENCHANTMENT).getOrThrow(EarthAspectExclusiveTag.TAG);
		// Costs scale as Cost(base, perLevel): 10 and 30 minimum, 60 and 80 maximum for levels 1
		// and 2. ATTACKER then VICTIM means the effect fires when the enchanted entity attacks and
		// acts on the entity hit. perLevel(0.45F, 0.2F) gives 0.45 at level 1 and 0.65 at level 2
		// for both values. For post-attack effects, the THIS entity of the loot context is the
		// victim, so hitting an airborne target triggers neither the effect nor the sound.
		return Utils.build(context, ItemTags.FIRE_ASPECT_ENCHANTABLE, Utils.FIRE_ASPECT_WEIGHT, 2
				, new Enchantment.Cost(10, 20), new Enchantment.Cost(60, 20), 4, EquipmentSlotGroup.MAINHAND)
				.exclusiveWith(exclusiveSet)
				.withEffect(EnchantmentEffectComponents.POST_ATTACK,
						EnchantmentTarget.ATTACKER, EnchantmentTarget.VICTIM,
						AllOf.entityEffects(
								new EarthAspectEnchantmentEffect(LevelBasedValue.perLevel(0.45F, 0.2F), LevelBasedValue.perLevel(0.45F, 0.2F)),
								new PlaySoundEffect(Collections.singletonList(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.GRASS_BREAK)), ConstantFloat.of(0.75F), ConstantFloat.of(0.6F))
						),
						LootItemEntityPropertyCondition.hasProperties(LootContext.EntityTarget.THIS, EntityPredicate.Builder.entity().flags(EntityFlagsPredicate.Builder.flags().setOnGround(true))))
				.build(IDENTIFIER);
	}

	private EarthAspectEnchantment() {
	}

	public static void register(BootstrapContext<Enchantment> context) {
		// The key and the built enchantment share IDENTIFIER, so code that looks this enchantment
		// up by IDENTIFIER finds it.
		context.register(EarthAspectEnchantment.ENCHANTMENT_KEY, EarthAspectEnchantment.getEnchantment(context));
	}
}
