/*
 * Stand-in for Minecraft's DamageSource. Not Mojang code.
 */
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final String type;
	private final Entity directEntity;
	private final Entity causingEntity;

	public DamageSource(String type, Entity directEntity, Entity causingEntity) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	/**
	 * The type is a plain name here, where the game's type() returns a DamageType.
	 */
	public String type() {
		return type;
	}

	public Entity getEntity() {
		return causingEntity;
	}

	public Entity getDirectEntity() {
		return directEntity;
	}

	public boolean isDirect() {
		return causingEntity == directEntity;
	}

	@Override
	public String toString() {
		return "DamageSource(" + type + ")";
	}
}
