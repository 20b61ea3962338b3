/*
 * Launches the affected entity straight up and sprays particles of the block beneath it. The
 * record keeps two level-based speeds, one for players and one for every other entity. The codec
 * reads them from "vertical_factor_entities" and "vertical_factor_players", and register binds the
 * codec to its effect-type key during bootstrap. On apply, the entity's velocity is replaced
 * rather than added to, so any horizontal motion is cancelled.
 */
package fr.zallaro.elementalenchantments.enchantments.effects;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Vec3i;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.LevelBasedValue;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public record EarthAspectEnchantmentEffect(LevelBasedValue verticalFactorEntities,
                                           LevelBasedValue verticalFactorPlayer)
        implements EnchantmentEntityEffect {

    public static final Identifier IDENTIFIER = Identifier.fromNamespaceAndPath("elementalenchantments", "earthquake");
    public static final ResourceKey<MapCodec<? extends EnchantmentEntityEffect>> KEY
            = ResourceKey.create(Registries.ENCHANTMENT_ENTITY_EFFECT_TYPE, IDENTIFIER);
    public static final MapCodec<EarthAspectEnchantmentEffect> CODEC_RECORD
            = RecordCodecBuilder.mapCodec((instance) ->
            instance.group(LevelBasedValue.CODEC.fieldOf("vertical_factor_entities").
                            forGetter((effect) -> effect.verticalFactorEntities),
                            LevelBasedValue.CODEC.fieldOf("vertical_factor_players").
                                    forGetter((effect) -> effect.verticalFactorPlayer))
                    .apply(instance, EarthAspectEnchantmentEffect::new));

    @Override
    public void apply(@NotNull ServerLevel level, int enchantmentLevel, @NotNull EnchantedItemInUse item, Entity entity, @NotNull Vec3 origin) {
        // Flags the entity so that the velocity set below is synced to clients.
        entity.syncVelocity = true;
        if (entity instanceof Player player) {
            // X and Z are zeroed, so a player value of 0.8 at this level gives a purely vertical
            // velocity of (0, 0.8, 0).
            player.setDeltaMovement(0, verticalFactorPlayer.calculate(enchantmentLevel), 0);
        } else {
            entity.setDeltaMovement(0, verticalFactorEntities.calculate(enchantmentLevel), 0);
        }
        // The particle takes the block state one below the entity's block position, the block it
        // stands on. Thirty particles spawn at its feet with no spread and speed 1.
        level.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK,
                        level.getBlockState(entity.blockPosition().subtract(new Vec3i(0, 1, 0)))),
                entity.getX(), entity.getY(), entity.getZ(), 30, 0.0, 0.0, 0.0, 1);
    }

    @Override
    public @NotNull MapCodec<? extends EnchantmentEntityEffect> codec() {
        return CODEC_RECORD;
    }

    public static void register(BootstrapContext<MapCodec<? extends EnchantmentEntityEffect>> context) {
        context.register(KEY, CODEC_RECORD);
    }
}
