/*
 * Stand-in for Minecraft's WeatherCheck. Not Mojang code.
 */
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Optional;

import net.minecraft.world.level.storage.loot.LootContext;

public record WeatherCheck(Optional<Boolean> isRaining, Optional<Boolean> isThundering) implements LootItemCondition {
	public static Builder weather() {
		return new Builder();
	}

	@Override
	public boolean test(LootContext context) {
		return isRaining.map(raining -> raining == context.level().isRaining()).orElse(true)
				&& isThundering.map(thundering -> thundering == context.level().isThundering()).orElse(true);
	}

	public static final class Builder implements LootItemCondition.Builder {
		private Optional<Boolean> isRaining = Optional.empty();
		private Optional<Boolean> isThundering = Optional.empty();

		public Builder setRaining(Boolean isRaining) {
			this.isRaining = Optional.of(isRaining);
			return this;
		}

		public Builder setThundering(Boolean isThundering) {
			this.isThundering = Optional.of(isThundering);
			return this;
		}

		@Override
		public WeatherCheck build() {
			return new WeatherCheck(isRaining, isThundering);
		}
	}
}
