/*
 * Stand-in for Minecraft's Attribute. Not Mojang code.
 */
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double defaultValue) {
}
