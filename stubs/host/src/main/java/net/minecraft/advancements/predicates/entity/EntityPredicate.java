/*
 * Stand-in for Minecraft's entity predicate: its flags. Not Mojang code.
 */
package net.minecraft.advancements.predicates.entity;

import java.util.Optional;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record EntityPredicate(Optional<EntityFlagsPredicate> flags) {
	public boolean matches(ServerLevel level, Vec3 position, Entity entity) {
		// Only the flags are checked here, and level and position go unused; Minecraft's predicate
		// tests many more fields.
		return entity != null && flags.map(f -> f.matches(entity)).orElse(true);
	}

	public static final class Builder {
		private Optional<EntityFlagsPredicate> flags = Optional.empty();

		public static Builder entity() {
			return new Builder();
		}

		public Builder flags(EntityFlagsPredicate.Builder flags) {
			this.flags = Optional.of(flags.build());
			return this;
		}

		public EntityPredicate build() {
			return new EntityPredicate(flags);
		}
	}
}
