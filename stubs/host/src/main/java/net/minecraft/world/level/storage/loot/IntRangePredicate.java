/*
 * Stand-in for Minecraft's inclusive integer range. Not Mojang code.
 */
package net.minecraft.world.level.storage.loot;

public record IntRangePredicate(int min, int max) {
	public static IntRangePredicate range(int min, int max) {
		return new IntRangePredicate(min, max);
	}

	public boolean test(int value) {
		return value >= min && value <= max;
	}
}
