/*
 * Stand-in for Minecraft's damage source predicate: whether the hit was direct. Not Mojang code.
 */
package net.minecraft.advancements.predicates;

import java.util.Optional;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.phys.Vec3;

public record DamageSourcePredicate(Optional<Boolean> isDirect) {
	/**
	 * Only directness is checked here; Minecraft's predicate also tests damage tags and the direct
	 * and source entities.
	 */
	public boolean matches(ServerLevel level, Vec3 position, DamageSource source) {
		return isDirect.map(direct -> direct == source.isDirect()).orElse(true);
	}

	public static final class Builder {
		private Optional<Boolean> isDirect = Optional.empty();

		public static Builder damageType() {
			return new Builder();
		}

		public Builder isDirect(boolean isDirect) {
			this.isDirect = Optional.of(isDirect);
			return this;
		}

		public DamageSourcePredicate build() {
			return new DamageSourcePredicate(isDirect);
		}
	}
}
