/*
 * Stand-in for Minecraft's game modes. Not Mojang code.
 */
package net.minecraft.world.level;

public enum GameType {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
