/*
 * Builds and registers a melee weapon enchantment. After a direct hit it applies a custom frost
 * effect and a snow-hit sound to the target. register resolves the exclusive-set tag and passes
 * the fire-aspect item tag and weight, with level-scaled costs, to Utils.build. It then attaches
 * one post-attack effect that only fires when the damage is direct.
 */
package fr.zallaro.elementalenchantments.data.enchantment;

import fr.zallaro.elementalenchantments.Utils;
import fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set.FrostAspectExclusiveTag;
import fr.zallaro.elementalenchantments.enchantments.effects.FrostAspectEnchantmentEffect;

import java.util.Collections;

import net.minecraft.advancements.predicates.DamageSourcePredicate;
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
import net.minecraft.world.level.storage.loot.predicates.DamageSourceCondition;

public class FrostAspectEnchantment {

    public static final Identifier IDENTIFIER = Identifier.fromNamespaceAndPath("elementalenchantments", "frost_aspect");
    public static final TagKey<Enchantment> TAG = TagKey.create(Registries.ENCHANTMENT, IDENTIFIER);
    public static final ResourceKey<Enchantment> ENCHANTMENT_KEY = ResourceKey.create(Registries.ENCHANTMENT, IDENTIFIER);

    private static Enchantment getEnchantment(BootstrapContext<Enchantment> context) {

        HolderSet<Enchantment> exclusiveSet = context.lookup(Registries.ENCHANTMENT).getOrThrow(FrostAspectExclusiveTag.TAG);

        return Utils.build(context,
                        ItemTags.FIRE_ASPECT_ENCHANTABLE,
                        Utils.FIRE_ASPECT_WEIGHT,
                        2,
                        new Enchantment.Cost(10, 20),
                        new Enchantment.Cost(60, 20),
                        4,
                        EquipmentSlotGroup.MAINHAND)
                .exclusiveWith(exclusiveSet)
                .withEffect(EnchantmentEffectComponents.POST_ATTACK,
                        EnchantmentTarget.ATTACKER,
                        EnchantmentTarget.VICTIM,
                        AllOf.entityEffects(new FrostAspectEnchantmentEffect(LevelBasedValue.perLevel(150f)),
                                new PlaySoundEffect(Collections.singletonList(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.SNOW_HIT)), ConstantFloat.of(1), ConstantFloat.of(1))),
                        DamageSourceCondition.hasDamageSource(DamageSourcePredicate.Builder.damageType().isDirect(true))
                )
                .build(IDENTIFIER);

    }

    private FrostAspectEnchantment() {
    }

    public static void register(BootstrapContext<Enchantment> context) {
        context.register(ENCHANTMENT_KEY, getEnchantment(context));
    }

}
