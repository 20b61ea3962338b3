/*
 * Stand-in for Minecraft's block position. Not Mojang code.
 */
package net.minecraft.core;

public class BlockPos extends Vec3i {
	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	@Override
	public BlockPos subtract(Vec3i other) {
		return new BlockPos(getX() - other.getX(), getY() - other.getY(), getZ() - other.getZ());
	}
}
