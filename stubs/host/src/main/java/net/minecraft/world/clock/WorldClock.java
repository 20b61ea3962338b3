/*
 * Stand-in for Minecraft's world clock: the level keeps the time, so the clock holds no data.
 * Not Mojang code.
 */
package net.minecraft.world.clock;

public record WorldClock() {
}
