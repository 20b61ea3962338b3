/*
 * Stand-in for Minecraft's BlockState: a block without properties. Not Mojang code.
 */
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public record BlockState(Block block) {
	public Block getBlock() {
		return block;
	}

	@Override
	public String toString() {
		return "Block{" + block + "}";
	}
}
