/*
 * Knocks the affected entity directly away from the item's owner, with a level-based strength read
 * from the "strength" field. register binds the codec to its effect-type key during bootstrap.
 * Creative and spectator players are left alone. For any other entity, the offset from the owner
 * to the target is scaled by the strength, its vertical part is halved, and the result is added to
 * the target's current velocity.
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.LevelBasedValue;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public record WindCurseEnchantmentEffect(LevelBasedValue strength) implements EnchantmentEntityEffect {

    public static final Identifier IDENTIFIER = Identifier.fromNamespaceAndPath("elementalenchantments", "forced_knockback");
    public static final ResourceKey<MapCodec<? extends EnchantmentEntityEffect>> KEY
            = ResourceKey.create(Registries.ENCHANTMENT_ENTITY_EFFECT_TYPE, IDENTIFIER);
    public static final MapCodec<WindCurseEnchantmentEffect> CODEC_RECORD
            = RecordCodecBuilder.mapCodec((instance) ->
            instance.group(LevelBasedValue.CODEC.fieldOf("strength").
                            forGetter((effect) -> effect.strength))
                    .apply(instance, WindCurseEnchantmentEffect::new));

    @Override
    public void apply(@NotNull ServerLevel level, int enchantmentLevel, @NotNull EnchantedItemInUse item, @NotNull Entity attacked, @NotNull Vec3 spawnPos) {
        if (attacked instanceof Player pl
                && (pl.hasInfiniteMaterials() || pl.isSpectator())) {
            return;
        }

        LivingEntity attacker = item.owner();
        // Offsets run from attacker to target, the opposite of WindAspectEnchantmentEffect's pull.
        // Strength 0.4 with the target 3 blocks away on X gives 1.2, so targets farther away are
        // thrown harder.
        double xPow = (attacked.getX() - attacker.getX()) * strength.calculate(enchantmentLevel);
        double yPow = ((attacked.getY() - attacker.getY()) * strength.calculate(enchantmentLevel)) / 2;
        double zPow = (attacked.getZ() - attacker.getZ()) * strength.calculate(enchantmentLevel);
        attacked.syncVelocity = true;
        // push adds to the existing velocity, so any momentum the target already has is kept and
        // combined with this knockback.
        attacked.push(xPow, yPow, zPow);
    }

    @Override
    public @NotNull MapCodec<? extends EnchantmentEntityEffect> codec() {
        return CODEC_RECORD;
    }

    public static void register(BootstrapContext<MapCodec<? extends EnchantmentEntityEffect>> context) {
        context.register(KEY, CODEC_RECORD);
    }
}
