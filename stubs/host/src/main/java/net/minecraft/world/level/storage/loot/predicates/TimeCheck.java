/*
 * Stand-in for Minecraft's TimeCheck: a clock's time, taken modulo the period if there is one,
 * within a range. Not Mojang code.
 */
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.level.storage.loot.IntRangePredicate;
import net.minecraft.world.level.storage.loot.LootContext;

public record TimeCheck(Holder<WorldClock> clock, Optional<Long> period, IntRangePredicate value) implements LootItemCondition {
	public static Builder time(Holder<WorldClock> clock, IntRangePredicate value) {
		return new Builder(clock, value);
	}

	@Override
	public boolean test(LootContext context) {
		long time = context.level().getClockTime(clock);
		if (period.isPresent()) time %= period.get();
		return value.test((int) time);
	}

	public static final class Builder implements LootItemCondition.Builder {
		private final Holder<WorldClock> clock;
		private final IntRangePredicate value;
		private Optional<Long> period = Optional.empty();

		Builder(Holder<WorldClock> clock, IntRangePredicate value) {
			this.clock = clock;
			this.value = value;
		}

		public Builder setPeriod(long period) {
			this.period = Optional.of(period);
			return this;
		}

		@Override
		public TimeCheck build() {
			return new TimeCheck(clock, period, value);
		}
	}
}
