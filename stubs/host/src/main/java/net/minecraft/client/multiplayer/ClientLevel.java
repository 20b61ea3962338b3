/*
 * Stand-in for Minecraft's client level. Not Mojang code.
 */
package net.minecraft.client.multiplayer;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.storage.WritableLevelData;

public class ClientLevel extends Level {
	public ClientLevel(RegistryAccess registryAccess) {
		// This always builds an overworld of a default dimension type, while the game's
		// constructor takes the dimension and its type as arguments.
		super(new WritableLevelData(), Level.OVERWORLD, registryAccess, Holder.direct(new DimensionType()), true, false, 0L, 1000000);
	}
}
