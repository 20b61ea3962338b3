/*
 * Stand-in for Minecraft's dimension type. Not Mojang code.
 */
package net.minecraft.world.level.dimension;

public record DimensionType() {
}
