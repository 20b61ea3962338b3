/*
 * Stand-in for Minecraft's PlaySoundEffect. Not Mojang code.
 */
package net.minecraft.world.item.enchantment.effects;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.PlainJson;
import net.minecraft.util.valueproviders.ConstantFloat;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.phys.Vec3;

public record PlaySoundEffect(List<Holder<SoundEvent>> soundEvents, ConstantFloat volume, ConstantFloat pitch) implements EnchantmentEntityEffect {
	public static final MapCodec<PlaySoundEffect> CODEC = PlainJson.recordCodec();

	/**
	 * Plays one of the sounds, picked at random, where the affected entity is.
	 */
	@Override
	public void apply(ServerLevel level, int enchantmentLevel, EnchantedItemInUse item, Entity entity, Vec3 origin) {
		Holder<SoundEvent> sound = soundEvents.get(level.getRandom().nextInt(soundEvents.size()));
		// Plays in the neutral category even for a silent entity; Minecraft's effect uses the
		// entity's sound source and skips silent ones.
		level.playSound(null, origin.x(), origin.y(), origin.z(), sound, SoundSource.NEUTRAL, volume.sample(), pitch.sample());
	}

	@Override
	public MapCodec<PlaySoundEffect> codec() {
		return CODEC;
	}
}
