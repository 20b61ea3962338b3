/*
 * Stand-in for Minecraft's particle types: those the mod sends. Not Mojang code.
 */
package net.minecraft.core.particles;

public final class ParticleTypes {
	public static final ParticleType<BlockParticleOption> BLOCK = new ParticleType<>("block");
	public static final SimpleParticleType SMALL_FLAME = new SimpleParticleType("small_flame");
	public static final SimpleParticleType SNOWFLAKE = new SimpleParticleType("snowflake");

	private ParticleTypes() {
	}
}
