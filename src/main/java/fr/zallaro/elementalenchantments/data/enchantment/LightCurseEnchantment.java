/*
 * Builds and registers an armor enchantment that also carries the custom
 * LightCursePreventArmorChange component. When the wearer is hit during a night window, it applies
 * a custom armor-repair effect to that wearer together with an amethyst sound. register resolves
 * the exclusive tag and the overworld clock from the bootstrap context, and either one missing
 * makes getOrThrow throw. Utils.build receives fixed costs, and the timed effect and the component
 * are appended after it.
 */
package fr.zallaro.elementalenchantments.data.enchantment;

import fr.zallaro.elementalenchantments.Utils;
import fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set.LightCurseExclusiveTag;
import fr.zallaro.elementalenchantments.enchantments.components.LightCursePreventArmorChange;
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

public class LightCurseEnchantment {

    public static final Identifier IDENTIFIER = Identifier.fromNamespaceAndPath("elementalenchantments", "light_curse");
    public static final TagKey<Enchantment> TAG = TagKey.create(Registries.ENCHANTMENT, IDENTIFIER);
    public static final ResourceKey<Enchantment> ENCHANTMENT_KEY = ResourceKey.create(Registries.ENCHANTMENT, IDENTIFIER);

    private static Enchantment getEnchantment(BootstrapContext<Enchantment> context) {

        HolderSet<Enchantment> exclusiveSet = context.lookup(Registries.ENCHANTMENT).getOrThrow(LightCurseExclusiveTag.TAG);

        // Used only by the time condition, so the night window is measured against overworld time.
        Holder<WorldClock> overworldClock = context.lookup(Registries.WORLD_CLOCK).getOrThrow(WorldClocks.OVERWORLD);

        return Utils.build(context,
                        ItemTags.ARMOR_ENCHANTABLE,
                        1,
                        1,
                        Enchantment.constantCost(10),
                        Enchantment.constantCost(30),
                        8,
                        EquipmentSlotGroup.ARMOR)
                .exclusiveWith(exclusiveSet).withEffect(EnchantmentEffectComponents.POST_ATTACK,
                        EnchantmentTarget.VICTIM,
                        EnchantmentTarget.VICTIM,
                        AllOf.entityEffects(new ArmorRepairEnchantmentEffect(LevelBasedValue.constant(2f)),
                                new PlaySoundEffect(Collections.singletonList(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.AMETHYST_BLOCK_PLACE)), ConstantFloat.of(0.75f), ConstantFloat.of(1f))),
                        TimeCheck.time(overworldClock, Utils.NIGHT_TIME_RANGE).setPeriod(24000L)
                )
                .withEffect(LightCursePreventArmorChange.getComponentType())
                .build(IDENTIFIER);

    }

    private LightCurseEnchantment() {
    }

    public static void register(BootstrapContext<Enchantment> context) {
        context.register(ENCHANTMENT_KEY, getEnchantment(context));
    }

}
