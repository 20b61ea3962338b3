/*
 * Wears down the weapon held by the affected entity by an amount tied to that entity's base attack
 * damage. The codec reads a level-based divisor from "damage_factor", and register binds the codec
 * to its effect-type key. On apply, the base attack damage times the enchantment level is divided
 * by the divisor and rounded up. That result is then charged as durability loss through
 * hurtAndBreak, and entities that are not living are skipped.
 */
package fr.zallaro.elementalenchantments.enchantments.effects;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import fr.zallaro.elementalenchantments.ElementalEnchantments;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.LevelBasedValue;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public record ItemDamageEnchantmentEffect(LevelBasedValue damageFactor) implements EnchantmentEntityEffect {

    public static final Identifier IDENTIFIER = Identifier.fromNamespaceAndPath("elementalenchantments", "item_damage");
    public static final ResourceKey<MapCodec<? extends EnchantmentEntityEffect>> KEY
            = ResourceKey.create(Registries.ENCHANTMENT_ENTITY_EFFECT_TYPE, IDENTIFIER);
    public static final MapCodec<ItemDamageEnchantmentEffect> CODEC_RECORD
            = RecordCodecBuilder.mapCodec((instance) ->
            instance.group(LevelBasedValue.CODEC.fieldOf("damage_factor").
                            forGetter((effect) -> effect.damageFactor))
                    .apply(instance, ItemDamageEnchantmentEffect::new));

    @Override
    public void apply(@NotNull ServerLevel level, int enchantmentLevel, @NotNull EnchantedItemInUse item, Entity entity, @NotNull Vec3 origin) {
        ItemStack stack = entity.getWeaponItem();

        if (entity instanceof LivingEntity livingEntity) {
            double baseDamage;
            if (livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
                // Uses the base value, so attribute modifiers do not count; a base of 2 at level 3
                // gives 6.
                baseDamage = livingEntity.getAttributes().getBaseValue(Attributes.ATTACK_DAMAGE) * enchantmentLevel;
            } else {
                // Entities without the attribute fall back to a flat 5, which is not scaled by the
                // level.
                baseDamage = 5;
                ElementalEnchantments.LOGGER.warn("Failed to fetch the ATTACK_DAMAGE attribute on the targeted entity. Falling back to 5.0 for the weapon durability damage.");
            }

            // Worked example: 6 divided by a factor of 4 is 1.5, which rounds up to 2 points of
            // durability; a larger factor means less wear.
            stack.hurtAndBreak((int) Math.ceil(baseDamage / damageFactor.calculate(enchantmentLevel)), livingEntity, livingEntity.getUsedItemHand());
        }
    }

    @Override
    public @NotNull MapCodec<? extends EnchantmentEntityEffect> codec() {
        return CODEC_RECORD;
    }

    public static void register(BootstrapContext<MapCodec<? extends EnchantmentEntityEffect>> context) {
        context.register(KEY, CODEC_RECORD);
    }
}
