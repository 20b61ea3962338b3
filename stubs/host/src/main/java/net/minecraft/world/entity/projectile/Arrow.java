/*
 * Stand-in for Minecraft's arrow: a projectile that takes no damage and hurts what it hits. Not
 * Mojang code.
 */
package net.minecraft.world.entity.projectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

public class Arrow extends Projectile {
	public Arrow(EntityType<Arrow> type, Level level) {
		super(type, level);
	}

	/**
	 * Hurts the target by twice its speed, rounded up, on behalf of its owner, then runs the
	 * post-attack effects as any hit does.
	 */
	public void onHitEntity(Entity target) {
		if (level() instanceof ServerLevel serverLevel) {
			DamageSource source = serverLevel.damageSources().arrow(this, getOwner());
			if (target.hurtServer(serverLevel, source, (float) Math.ceil(getDeltaMovement().length() * 2.0))) {
				EnchantmentHelper.doPostAttackEffects(serverLevel, target, source);
			}
		}
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		return false;
	}
}
