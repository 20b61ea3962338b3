/*
 * Stand-in for Minecraft's blocks: air, grass and powder snow. Not Mojang code.
 */
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Blocks {
	public static final Block AIR = register("air", new Block());
	/**
	 * A plain Block here, unlike Minecraft's GrassBlock.
	 */
	public static final Block GRASS_BLOCK = register("grass_block", new Block());
	public static final Block POWDER_SNOW = register("powder_snow", new PowderSnowBlock());

	private Blocks() {
	}

	private static Block register(String name, Block block) {
		return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name), block);
	}
}
