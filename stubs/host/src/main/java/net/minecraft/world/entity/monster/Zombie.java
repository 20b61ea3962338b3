/*
 * Stand-in for Minecraft's zombie: a living entity that is not a player. Not Mojang code.
 */
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Zombie extends LivingEntity {
	public Zombie(EntityType<Zombie> type, Level level) {
		super(type, level);
		getAttributes().setBaseValue(Attributes.ATTACK_DAMAGE, 3.0);
	}
}
