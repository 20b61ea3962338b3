/*
 * Freezes the affected entity for a level-based number of ticks and shows falling snowflakes. The
 * codec reads that tick count from the "duration" field, and codec() hands it back to the
 * enchantment system. register binds the codec to its effect-type key during bootstrap.
 */
package fr.zallaro.elementalenchantments.enchantments.effects;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.LevelBasedValue;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public record FrostAspectEnchantmentEffect(LevelBasedValue duration) implements EnchantmentEntityEffect {

    public static final Identifier IDENTIFIER = Identifier.fromNamespaceAndPath("elementalenchantments", "freeze");
    public static final ResourceKey<MapCodec<? extends EnchantmentEntityEffect>> KEY
            = ResourceKey.create(Registries.ENCHANTMENT_ENTITY_EFFECT_TYPE, IDENTIFIER);
    public static final MapCodec<FrostAspectEnchantmentEffect> CODEC_RECORD
            = RecordCodecBuilder.mapCodec((instance) ->
            instance.group(LevelBasedValue.CODEC.fieldOf("duration").
                            forGetter((effect) -> effect.duration))
                    .apply(instance, FrostAspectEnchantmentEffect::new));

    @Override
    public void apply(ServerLevel level, int enchantmentLevel, @NotNull EnchantedItemInUse enchantedItemInUse, Entity entity, @NotNull Vec3 vec3) {
        // Sets the frozen tick count rather than adding to it, so a new hit replaces any remaining
        // freeze; a duration of 139.2 rounds up to 140 ticks.
        entity.setTicksFrozen((int) Math.ceil(duration.calculate(enchantmentLevel)));
        // Ten snowflakes spawn at a random height on the entity, with a downward Y offset of -1
        // and speed 0.5.
        level.sendParticles(ParticleTypes.SNOWFLAKE, entity.getX(), entity.getRandomY(), entity.getZ(), 10, 0.0, -1.0, 0.0, 0.5);
    }

    @Override
    public @NotNull MapCodec<? extends EnchantmentEntityEffect> codec() {
        return CODEC_RECORD;
    }

    public static void register(BootstrapContext<MapCodec<? extends EnchantmentEntityEffect>> context) {
        context.register(KEY, CODEC_RECORD);
    }
}
