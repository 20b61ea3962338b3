/*
 * Stand-in for Minecraft's entity property condition. Not Mojang code.
 */
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Optional;

import net.minecraft.advancements.predicates.entity.EntityPredicate;
import net.minecraft.world.level.storage.loot.LootContext;

public record LootItemEntityPropertyCondition(Optional<EntityPredicate> predicate, LootContext.EntityTarget entityTarget) implements LootItemCondition {
	public static LootItemCondition.Builder hasProperties(LootContext.EntityTarget target, EntityPredicate.Builder predicate) {
		return () -> new LootItemEntityPropertyCondition(Optional.of(predicate.build()), target);
	}

	@Override
	public boolean test(LootContext context) {
		return predicate.map(p -> p.matches(context.level(), context.origin(), context.getEntity(entityTarget))).orElse(true);
	}
}
