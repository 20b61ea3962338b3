/*
 * Stand-in for Minecraft's LootContext, as built for enchantment effects: the level, the entity
 * (the victim), where, the damage source and the enchantment level. Not Mojang code.
 */
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record LootContext(ServerLevel level, Entity thisEntity, Vec3 origin, DamageSource damageSource, int enchantmentLevel) {
	public enum EntityTarget {
		THIS, ATTACKER, DIRECT_ATTACKER
	}

	public Entity getEntity(EntityTarget target) {
		return switch (target) {
			case THIS -> thisEntity;
			case ATTACKER -> damageSource == null ? null : damageSource.getEntity();
			case DIRECT_ATTACKER -> damageSource == null ? null : damageSource.getDirectEntity();
		};
	}
}
