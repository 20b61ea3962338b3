/*
 * Stand-in for Minecraft's enchantment effect components: those the mod's definitions use. Not
 * Mojang code.
 */
package net.minecraft.world.item.enchantment;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.item.enchantment.effects.EnchantmentValueEffect;

public final class EnchantmentEffectComponents {
	public static final DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> DAMAGE = register("damage");
	public static final DataComponentType<List<TargetedConditionalEffect<EnchantmentEntityEffect>>> POST_ATTACK = register("post_attack");

	private EnchantmentEffectComponents() {
	}

	private static <T> DataComponentType<T> register(String name) {
		// Types are built with no codec, whereas Minecraft gives each effect component a
		// persistent codec for data pack enchantments.
		return Registry.register(BuiltInRegistries.ENCHANTMENT_EFFECT_COMPONENT_TYPE, Identifier.withDefaultNamespace(name), DataComponentType.<T>builder().build());
	}
}
