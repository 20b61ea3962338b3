/*
 * Stand-in for Minecraft's DamageSources. Not Mojang code.
 */
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Takes no RegistryAccess, unlike the game's class, which looks its damage types up in one.
 */
public class DamageSources {
	public DamageSource freeze() {
		return new DamageSource("freeze", null, null);
	}

	public DamageSource playerAttack(Player player) {
		return new DamageSource("player", player, player);
	}

	public DamageSource mobAttack(LivingEntity mob) {
		return new DamageSource("mob", mob, mob);
	}

	public DamageSource arrow(Entity arrow, Entity owner) {
		return new DamageSource("arrow", arrow, owner);
	}
}
