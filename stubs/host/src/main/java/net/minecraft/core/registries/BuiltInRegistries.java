/*
 * Stand-in for Minecraft's built-in registries. Vanilla entries are added by the classes that
 * declare them, which Bootstrap loads. Not Mojang code.
 */
package net.minecraft.core.registries;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.item.enchantment.effects.EnchantmentLocationBasedEffect;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
	public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
	public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK);
	public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(Registries.ENTITY_TYPE);
	public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>(Registries.SOUND_EVENT);
	public static final Registry<WorldClock> WORLD_CLOCK = new Registry<>(Registries.WORLD_CLOCK);
	public static final Registry<MapCodec<? extends EnchantmentEntityEffect>> ENCHANTMENT_ENTITY_EFFECT_TYPE = new Registry<>(Registries.ENCHANTMENT_ENTITY_EFFECT_TYPE);
	public static final Registry<MapCodec<? extends EnchantmentLocationBasedEffect>> ENCHANTMENT_LOCATION_BASED_EFFECT_TYPE = new Registry<>(Registries.ENCHANTMENT_LOCATION_BASED_EFFECT_TYPE);
	public static final Registry<DataComponentType<?>> ENCHANTMENT_EFFECT_COMPONENT_TYPE = new Registry<>(Registries.ENCHANTMENT_EFFECT_COMPONENT_TYPE);

	private BuiltInRegistries() {
	}

	/**
	 * The game's class has no all(). It lists the eight registries declared here, which
	 * MinecraftServer wraps in its RegistryAccess, and each one starts empty until the classes
	 * that declare entries load.
	 */
	public static List<Registry<?>> all() {
		return List.of(ITEM, BLOCK, ENTITY_TYPE, SOUND_EVENT, WORLD_CLOCK, ENCHANTMENT_ENTITY_EFFECT_TYPE,
				ENCHANTMENT_LOCATION_BASED_EFFECT_TYPE, ENCHANTMENT_EFFECT_COMPONENT_TYPE);
	}
}
