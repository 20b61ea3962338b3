/*
 * Stand-in for Minecraft's interaction results. Not Mojang code.
 */
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, PASS, FAIL
}
