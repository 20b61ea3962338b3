/*
 * Stand-in for Minecraft's sound categories. Not Mojang code.
 */
package net.minecraft.sounds;

public enum SoundSource {
	NEUTRAL
}
