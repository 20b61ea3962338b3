/*
 * Stand-in for Minecraft's Player: game mode, inventory, messages and the melee attack. Not
 * Mojang code.
 */
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	private final String name;
	public final InventoryMenu inventoryMenu;
	private GameType gameMode = GameType.SURVIVAL;

	protected Player(Level level, String name) {
		super(EntityType.PLAYER, level);
		this.name = name;
		getAttributes().setBaseValue(Attributes.ATTACK_DAMAGE, 1.0);
		inventoryMenu = new InventoryMenu(new Inventory(this), this);
	}

	public String getName() {
		return name;
	}

	public GameType gameMode() {
		return gameMode;
	}

	public void setGameMode(GameType gameMode) {
		this.gameMode = gameMode;
	}

	public boolean isCreative() {
		return gameMode == GameType.CREATIVE;
	}

	@Override
	public boolean isSpectator() {
		return gameMode == GameType.SPECTATOR;
	}

	public boolean hasInfiniteMaterials() {
		return isCreative();
	}

	/**
	 * Shows a message above the hotbar.
	 */
	public abstract void sendOverlayMessage(Component message);

	/**
	 * Creative and spectator players are invulnerable.
	 */
	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (isCreative() || isSpectator()) return false;
		return super.hurtServer(level, source, amount);
	}

	/**
	 * A melee hit: the attack damage attribute as modified by the weapon's damage effects, then the
	 * post-attack effects when the target was hurt.
	 */
	public void attack(Entity target) {
		if (!(level() instanceof ServerLevel serverLevel)) return;
		DamageSource source = serverLevel.damageSources().playerAttack(this);
		float damage = EnchantmentHelper.modifyDamage(serverLevel, getWeaponItem(), target, source,
				(float) getAttributeValue(Attributes.ATTACK_DAMAGE));
		if (target.hurtServer(serverLevel, source, damage)) {
			EnchantmentHelper.doPostAttackEffects(serverLevel, target, source);
		}
	}
}
