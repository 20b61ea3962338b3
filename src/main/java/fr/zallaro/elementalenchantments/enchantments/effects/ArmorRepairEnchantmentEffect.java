/*
 * Repairs every damageable piece of armor worn by the affected living entity when the enchantment
 * fires. The record holds a level-based amount, which its codec reads from the enchantment's data
 * under "durability_gain". register binds that codec to the effect-type key so data-driven
 * enchantments can name it. On apply, the amount for the current level is rounded up and taken off
 * the damage value of each slot listed in Utils.HUMAN_ARMOR. Entities that are not living are left
 * untouched.
 */
package fr.zallaro.elementalenchantments.enchantments.effects;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import fr.zallaro.elementalenchantments.Utils;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.LevelBasedValue;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public record ArmorRepairEnchantmentEffect(LevelBasedValue durabilityGain) implements EnchantmentEntityEffect {

    public static final Identifier IDENTIFIER = Identifier.fromNamespaceAndPath("elementalenchantments", "armor_repair");
    public static final ResourceKey<MapCodec<? extends EnchantmentEntityEffect>> KEY
            = ResourceKey.create(Registries.ENCHANTMENT_ENTITY_EFFECT_TYPE, IDENTIFIER);
    /**
     * Decodes and encodes the record as a map with a single field; decoding fails when
     * "durability_gain" is missing.
     */
    public static final MapCodec<ArmorRepairEnchantmentEffect> CODEC_RECORD
            = RecordCodecBuilder.mapCodec((instance) ->
            instance.group(LevelBasedValue.CODEC.fieldOf("durability_gain").
                            forGetter((effect) -> effect.durabilityGain))
                    .apply(instance, ArmorRepairEnchantmentEffect::new));

    @Override
    public void apply(@NotNull ServerLevel level, int enchantmentLevel, @NotNull EnchantedItemInUse item, @NotNull Entity entity, @NotNull Vec3 origin) {
        if(entity instanceof LivingEntity livingEntity) {
            // Rounds up so that a fractional gain still repairs a whole point, e.g. 1.2 becomes 2.
            int durabilityRepaired = (int) Math.ceil(durabilityGain.calculate(enchantmentLevel));
             Utils.HUMAN_ARMOR.stream().map(livingEntity::getItemBySlot).forEach((stack) -> {
                if (stack.isDamageableItem() && stack.getDamageValue() < stack.getMaxDamage()) {
                    // The amount is negated so hurtAndBreak lowers the damage value, repairing the
                    // piece instead of wearing it.
                    stack.hurtAndBreak(-durabilityRepaired, livingEntity, livingEntity.getUsedItemHand());
                }
            });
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
