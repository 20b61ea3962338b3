/*
 * Stand-in for Minecraft's BowItem: released after drawing, it shoots one arrow, faster the longer
 * it was drawn. It needs no arrows. Not Mojang code.
 */
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class BowItem extends ProjectileWeaponItem {
	private static final int USE_DURATION = 72000;

	public BowItem(Properties properties) {
		super(properties);
	}

	/**
	 * Shoots from the hand the shooter uses, at speed 3 times the power of the draw; a full draw
	 * (20 ticks or more) gives speed 3 and a critical arrow.
	 */
	public void releaseUsing(ItemStack stack, Level level, LivingEntity shooter, int timeLeft) {
		float power = getPowerForTime(USE_DURATION - timeLeft);
		if (level instanceof ServerLevel serverLevel) {
			shoot(serverLevel, shooter, shooter.getUsedItemHand(), stack, List.of(ItemStack.EMPTY), power * 3.0F, 1.0F, power == 1.0F, null);
		}
	}

	public static float getPowerForTime(int ticks) {
		float power = ticks / 20.0F;
		power = (power * power + power * 2.0F) / 3.0F;
		return Math.min(power, 1.0F);
	}

	/**
	 * Entities have no rotation here, so the arrow flies along +z.
	 */
	@Override
	protected void shootProjectile(LivingEntity shooter, Projectile projectile, int index, float velocity, float inaccuracy, float angle,
			LivingEntity target) {
		projectile.shoot(0.0, 0.0, 1.0, velocity, inaccuracy);
	}
}
