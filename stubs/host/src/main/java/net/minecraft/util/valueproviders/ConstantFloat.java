/*
 * Stand-in for Minecraft's constant float provider. Not Mojang code.
 */
package net.minecraft.util.valueproviders;

public record ConstantFloat(float value) {
	public static ConstantFloat of(float value) {
		return new ConstantFloat(value);
	}

	public float sample() {
		return value;
	}
}
