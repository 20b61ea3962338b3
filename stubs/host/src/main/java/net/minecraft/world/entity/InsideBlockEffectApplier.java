/*
 * Stand-in for Minecraft's collector of effects from blocks an entity is inside; the stand-in
 * game has none to collect. Not Mojang code.
 */
package net.minecraft.world.entity;

public interface InsideBlockEffectApplier {
	InsideBlockEffectApplier NOOP = new InsideBlockEffectApplier() {
	};
}
