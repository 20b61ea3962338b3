/*
 * Stand-in for Minecraft's SoundEvent. Not Mojang code.
 */
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location) {
}
