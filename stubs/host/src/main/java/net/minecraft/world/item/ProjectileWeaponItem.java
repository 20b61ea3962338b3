/*
 * Stand-in for Minecraft's ProjectileWeaponItem: the shot the bow and the crossbow share, which
 * adds the arrows it shoots to the level. Not Mojang code.
 */
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;

public abstract class ProjectileWeaponItem extends Item {
	protected ProjectileWeaponItem(Properties properties) {
		super(properties);
	}

	/**
	 * Shoots one arrow for each projectile item, from the shooter's position and owned by it. The
	 * stand-in has no arrow items, so what an entry holds is not read, and several projectiles are
	 * not spread apart (angle 0).
	 */
	protected void shoot(ServerLevel level, LivingEntity shooter, InteractionHand hand, ItemStack weapon, List<ItemStack> projectileItems,
			float velocity, float inaccuracy, boolean isCrit, LivingEntity target) {
		for (int i = 0; i < projectileItems.size(); i++) {
			Projectile projectile = EntityType.ARROW.create(level);
			projectile.setPos(shooter.getX(), shooter.getY(), shooter.getZ());
			projectile.setOwner(shooter);
			shootProjectile(shooter, projectile, i, velocity, inaccuracy, 0.0F, target);
			level.addFreshEntity(projectile);
		}
	}

	protected abstract void shootProjectile(LivingEntity shooter, Projectile projectile, int index, float velocity, float inaccuracy, float angle,
			LivingEntity target);
}
