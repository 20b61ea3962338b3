/*
 * Stand-in for Minecraft's double vector. Not Mojang code.
 */
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
	public static final Vec3 ZERO = new Vec3(0, 0, 0);

	public Vec3 add(double dx, double dy, double dz) {
		return new Vec3(x + dx, y + dy, z + dz);
	}

	public double length() {
		return Math.sqrt(x * x + y * y + z * z);
	}
}
