/*
 * Stand-in for Minecraft's particle options. Not Mojang code.
 */
package net.minecraft.core.particles;

public interface ParticleOptions {
	ParticleType<?> getType();
}
