/*
 * Stand-in for Minecraft's Unit. Not Mojang code.
 */
package net.minecraft.util;

import com.google.gson.JsonObject;

import com.mojang.serialization.Codec;

public enum Unit {
	INSTANCE;

	public static final Codec<Unit> CODEC = Codec.of(unit -> new JsonObject(), json -> INSTANCE);
}
