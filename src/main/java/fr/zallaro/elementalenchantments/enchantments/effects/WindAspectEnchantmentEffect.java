/*
 * Pulls the affected entity toward the item's owner, the reverse of a knockback. The codec reads a
 * level-based strength from "nerf_factor", and register binds the codec to its effect-type key. On
 * apply, creative and spectator players are skipped, and the strength is lowered by the target's
 * knockback resistance. The target's velocity is then replaced by the offset toward the owner
 * scaled by that strength, with the vertical part halved.
 */
package fr.zallaro.elementalenchantments.enchantments.effects;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.LevelBasedValue;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public record WindAspectEnchantmentEffect(LevelBasedValue nerfFactor) implements EnchantmentEntityEffect {

    public static final Identifier IDENTIFIER = Identifier.fromNamespaceAndPath("elementalenchantments", "entity_magnet");
    public static final ResourceKey<MapCodec<? extends EnchantmentEntityEffect>> KEY
            = ResourceKey.create(Registries.ENCHANTMENT_ENTITY_EFFECT_TYPE, IDENTIFIER);
    public static final MapCodec<WindAspectEnchantmentEffect> CODEC_RECORD
            = RecordCodecBuilder.mapCodec((instance) ->
            instance.group(LevelBasedValue.CODEC.fieldOf("nerf_factor").
                            forGetter((effect) -> effect.nerfFactor))
                    .apply(instance, WindAspectEnchantmentEffect::new));

    @Override
    public void apply(@NotNull ServerLevel level, int enchantmentLevel, @NotNull EnchantedItemInUse item, @NotNull Entity attacked, @NotNull Vec3 origin) {
        if (attacked instanceof Player pl
                && (pl.hasInfiniteMaterials() || pl.isSpectator())) {
            return;
        }

        LivingEntity attacker = item.owner();
        double factor = nerfFactor.calculate(enchantmentLevel);

        if (attacked instanceof LivingEntity defender
                && defender.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE)) {
            // Each full point of resistance takes one sixth off the factor, so 0.5 with resistance
            // 0.6 becomes 0.4. A result below zero turns the pull into a push.
            factor -= (defender.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE) / 6);
        }

        // Offsets run from the target to the attacker, so an attacker 5 blocks east with factor
        // 0.4 gives an X velocity of 2.0; the Y term is halved.
        double xPow = (attacker.getX() - attacked.getX()) * factor;
        double yPow = ((attacker.getY() - attacked.getY()) * factor) / 2;
        double zPow = (attacker.getZ() - attacked.getZ()) * factor;
        attacked.syncVelocity = true;
        // Replaces the current motion instead of adding to it, so the target's prior motion is
        // discarded.
        attacked.setDeltaMovement(xPow, yPow, zPow);
    }

    @Override
    public @NotNull MapCodec<? extends EnchantmentEntityEffect> codec() {
        return CODEC_RECORD;
    }

    public static void register(BootstrapContext<MapCodec<? extends EnchantmentEntityEffect>> context) {
        context.register(KEY, CODEC_RECORD);
    }
}
