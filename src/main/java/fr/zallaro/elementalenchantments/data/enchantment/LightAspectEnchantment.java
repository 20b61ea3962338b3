/*
 * Builds and registers a sharp-weapon enchantment whose post-attack effect targets the wielder.
 * During a configured night window it applies a custom item-damage effect and a thorns-hit sound.
 * register resolves the exclusive tag and the overworld clock, passes the fire-aspect weight and
 * level-scaled costs to Utils.build, then attaches the timed effect. Either lookup failing makes
 * getOrThrow throw.
 */
package fr.zallaro.elementalenchantments.data.enchantment;

import fr.zallaro.elementalenchantments.Utils;
import fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set.LightAspectExclusiveTag;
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

public class LightAspectEnchantment {

    public static final Identifier IDENTIFIER = Identifier.fromNamespaceAndPath("elementalenchantments", "light_aspect");
    public static final TagKey<Enchantment> TAG = TagKey.create(Registries.ENCHANTMENT, IDENTIFIER);
    public static final ResourceKey<Enchantment> ENCHANTMENT_KEY = ResourceKey.create(Registries.ENCHANTMENT, IDENTIFIER);

    private static Enchantment getEnchantment(BootstrapContext<Enchantment> context) {

        HolderSet<Enchantment> exclusiveSet = context.lookup(Registries.ENCHANTMENT).getOrThrow(LightAspectExclusiveTag.TAG);
        // The time condition below needs a clock holder, and resolving the overworld clock makes
        // the check count overworld time.
        Holder<WorldClock> overworldClock = context.lookup(Registries.WORLD_CLOCK).getOrThrow(WorldClocks.OVERWORLD);

        return Utils.build(context,
                        ItemTags.SHARP_WEAPON_ENCHANTABLE,
                        Utils.FIRE_ASPECT_WEIGHT,
                        2,
                        new Enchantment.Cost(10, 20),
                        new Enchantment.Cost(60, 20),
                        4,
                        EquipmentSlotGroup.MAINHAND)
                .exclusiveWith(exclusiveSet).withEffect(EnchantmentEffectComponents.POST_ATTACK,
                        EnchantmentTarget.ATTACKER,
                        EnchantmentTarget.ATTACKER,
                        AllOf.entityEffects(new ItemDamageEnchantmentEffect(LevelBasedValue.perLevel(1.5f)),
                                new PlaySoundEffect(Collections.singletonList(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.THORNS_HIT)), ConstantFloat.of(0.75f), ConstantFloat.of(0.6f))),
                        TimeCheck.time(overworldClock, Utils.NIGHT_TIME_RANGE).setPeriod(24000L)
                )
                .build(IDENTIFIER);

    }

    private LightAspectEnchantment() {
    }

    public static void register(BootstrapContext<Enchantment> context) {
        context.register(ENCHANTMENT_KEY, getEnchantment(context));
    }

}
