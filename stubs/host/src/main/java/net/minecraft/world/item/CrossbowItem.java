/*
 * Stand-in for Minecraft's CrossbowItem: every crossbow counts as charged with one arrow, which
 * using it shoots at the charged speed. Not Mojang code.
 */
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class CrossbowItem extends ProjectileWeaponItem {
	private static final float ARROW_POWER = 3.15F;

	public CrossbowItem(Properties properties) {
		super(properties);
	}

	/**
	 * Shoots the charged arrow from the crossbow in this hand, always critical.
	 */
	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		if (level instanceof ServerLevel serverLevel) {
			shoot(serverLevel, player, hand, player.getItemInHand(hand), List.of(ItemStack.EMPTY), ARROW_POWER, 1.0F, true, null);
		}
		return InteractionResult.SUCCESS;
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
