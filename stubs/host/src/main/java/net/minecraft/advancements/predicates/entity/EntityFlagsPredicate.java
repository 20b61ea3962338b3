/*
 * Stand-in for Minecraft's entity flags predicate: whether it is on the ground. Not Mojang code.
 */
package net.minecraft.advancements.predicates.entity;

import java.util.Optional;

import net.minecraft.world.entity.Entity;

public record EntityFlagsPredicate(Optional<Boolean> isOnGround) {
	public boolean matches(Entity entity) {
		return isOnGround.map(onGround -> onGround == entity.onGround()).orElse(true);
	}

	public static final class Builder {
		private Optional<Boolean> isOnGround = Optional.empty();

		public static Builder flags() {
			return new Builder();
		}

		public Builder setOnGround(Boolean onGround) {
			this.isOnGround = Optional.of(onGround);
			return this;
		}

		public EntityFlagsPredicate build() {
			return new EntityFlagsPredicate(isOnGround);
		}
	}
}
