/*
 * Stand-in for Minecraft's WeatherCheck: thunder only, as the stand-in level models no rain. Not
 * Mojang code.
 */
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Optional;

import net.minecraft.world.level.storage.loot.LootContext;

public record WeatherCheck(Optional<Boolean> isThundering) implements LootItemCondition {
	public static Builder weather() {
		return new Builder();
	}

	@Override
	public boolean test(LootContext context) {
		return isThundering.map(thundering -> thundering == context.level().isThundering()).orElse(true);
	}

	/**
	 * Unlike Minecraft's builder, which also has setRaining, this one can set only thunder.
	 */
	public static final class Builder implements LootItemCondition.Builder {
		private Optional<Boolean> isThundering = Optional.empty();

		public Builder setThundering(Boolean isThundering) {
			this.isThundering = Optional.of(isThundering);
			return this;
		}

		@Override
		public WeatherCheck build() {
			return new WeatherCheck(isThundering);
		}
	}
}
