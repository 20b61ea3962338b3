/*
 * Stand-in for Minecraft's damage source condition. Not Mojang code.
 */
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Optional;

import net.minecraft.advancements.predicates.DamageSourcePredicate;
import net.minecraft.world.level.storage.loot.LootContext;

public record DamageSourceCondition(Optional<DamageSourcePredicate> predicate) implements LootItemCondition {
	public static LootItemCondition.Builder hasDamageSource(DamageSourcePredicate.Builder predicate) {
		return () -> new DamageSourceCondition(Optional.of(predicate.build()));
	}

	@Override
	public boolean test(LootContext context) {
		// Here only a missing damage source fails; Minecraft's also fails with no origin.
		return context.damageSource() != null
				&& predicate.map(p -> p.matches(context.level(), context.origin(), context.damageSource())).orElse(true);
	}
}
