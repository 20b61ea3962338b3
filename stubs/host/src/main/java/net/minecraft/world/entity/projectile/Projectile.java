/*
 * Stand-in for Minecraft's Projectile: an entity its owner shoots in a direction at a speed. Not
 * Mojang code.
 */
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Projectile extends Entity {
	private Entity owner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public Entity getOwner() {
		return owner;
	}

	public void setOwner(Entity owner) {
		this.owner = owner;
	}

	/**
	 * Sets the motion to the direction, normalised, times the velocity. The game also turns the
	 * direction at random by the inaccuracy; the stand-in leaves that out, so a shot is exact.
	 */
	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		double length = Math.sqrt(x * x + y * y + z * z);
		setDeltaMovement(x / length * velocity, y / length * velocity, z / length * velocity);
	}
}
