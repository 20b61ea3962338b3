/*
 * Builds and registers a weapon enchantment that applies a custom wind effect to the target on a
 * hit, together with a wing-flap sound. register resolves the exclusive-set tag from the bootstrap
 * context and passes the fire-aspect item tag, weight and level-scaled costs to Utils.build. It
 * then attaches a single post-attack effect. No requirement is attached, so unlike the frost and
 * light aspects it is limited neither to direct hits nor to a time window.
 */
package fr.zallaro.elementalenchantments.data.enchantment;

import fr.zallaro.elementalenchantments.Utils;
import fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set.WindAspectExclusiveTag;
import fr.zallaro.elementalenchantments.enchantments.effects.WindAspectEnchantmentEffect;

import java.util.Collections;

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

public class WindAspectEnchantment {

    public static final Identifier IDENTIFIER = Identifier.fromNamespaceAndPath("elementalenchantments", "wind_aspect");
    public static final TagKey<Enchantment> TAG = TagKey.create(Registries.ENCHANTMENT, IDENTIFIER);
    /**
     * Built from the same identifier as TAG, so the enchantment and its tag share one name.
     */
    public static final ResourceKey<Enchantment> ENCHANTMENT_KEY = ResourceKey.create(Registries.ENCHANTMENT, IDENTIFIER);

    private static Enchantment getEnchantment(BootstrapContext<Enchantment> context) {

        HolderSet<Enchantment> exclusiveSet = context.lookup(Registries.ENCHANTMENT).getOrThrow(WindAspectExclusiveTag.TAG);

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
                        AllOf.entityEffects(new WindAspectEnchantmentEffect(LevelBasedValue.perLevel(0.2f, 0.1f)),
                                new PlaySoundEffect(Collections.singletonList(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.ENDER_DRAGON_FLAP)), ConstantFloat.of(1), ConstantFloat.of(2)))
                )
                .build(IDENTIFIER);

    }

    private WindAspectEnchantment() {
    }

    public static void register(BootstrapContext<Enchantment> context) {
        context.register(ENCHANTMENT_KEY, getEnchantment(context));
    }

}
