/*
 * Stand-in for Minecraft's ConditionalEffect. Not Mojang code.
 */
package net.minecraft.world.item.enchantment;

import java.util.Optional;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record ConditionalEffect<T>(T effect, Optional<LootItemCondition> requirements) {
	public boolean matches(LootContext context) {
		return requirements.map(condition -> condition.test(context)).orElse(true);
	}
}
