/*
 * Stand-in for Minecraft's Block. Not Mojang code.
 */
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
	private final BlockState defaultState = new BlockState(this);

	public BlockState defaultBlockState() {
		return defaultState;
	}

	/**
	 * Called for an entity standing inside this block.
	 */
	public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier, boolean intersects) {
	}

	@Override
	public String toString() {
		// Gives the bare registry key; Minecraft's Block wraps it as Block{key}.
		return String.valueOf(BuiltInRegistries.BLOCK.getKey(this));
	}
}
