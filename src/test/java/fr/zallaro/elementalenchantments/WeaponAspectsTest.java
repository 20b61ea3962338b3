/*
 * Checks the on-hit effects of six weapon enchantments by putting an enchanted diamond sword in a
 * player's main hand, striking zombies and players placed nearby, and reading back their motion
 * and health, frozen ticks, sword wear, and the particles and sounds that Play's LEVEL records. A
 * fresh attacker at 0, 64, 0 and emptied particle and sound logs come from the BeforeEach method,
 * so index 0 in those logs is the current test's first effect.
 */
package fr.zallaro.elementalenchantments;

import static fr.zallaro.elementalenchantments.Play.LEVEL;
import static fr.zallaro.elementalenchantments.Play.enchanted;
import static fr.zallaro.elementalenchantments.Play.player;
import static fr.zallaro.elementalenchantments.Play.zombie;
import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.zallaro.elementalenchantments.data.enchantment.DarkAspectEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.EarthAspectEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.FrostAspectEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.LightAspectEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.WindAspectEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.WindCurseEnchantment;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WeaponAspectsTest {
	/**
	 * Recreated before each test, so attributes and equipment changed by one test never reach
	 * another.
	 */
	private ServerPlayer attacker;

	@BeforeEach
	void attackerAtTheOrigin() {
		attacker = player(0, 64, 0);
		// LEVEL comes from Play and outlives a test, so without clearing, get(0) could return an
		// earlier test's particle or sound.
		LEVEL.sentParticles().clear();
		LEVEL.playedSounds().clear();
	}

	/**
	 * Returns the same stack it equips, so a test can read the sword's damage value after the
	 * hits.
	 */
	private ItemStack wield(net.minecraft.resources.Identifier enchantment, int level) {
		ItemStack sword = enchanted(Items.DIAMOND_SWORD, enchantment, level);
		attacker.setItemSlot(EquipmentSlot.MAINHAND, sword);
		return sword;
	}

	@Test
	void earthAspectLaunchesAVictimOnTheGroundStraightUp() {
		wield(EarthAspectEnchantment.IDENTIFIER, 2);
		// Both grounded victims stand on this grass block at 0, 64, 2; its block state and break
		// sound are what the particle and sound checks expect.
		LEVEL.setBlockAndUpdate(new BlockPos(0, 63, 2), Blocks.GRASS_BLOCK.defaultBlockState());
		Zombie grounded = zombie(0, 64, 2);
		// Sideways motion of 0.3 ends at 0 in x and z, so the launch replaces motion rather than
		// adding to it.
		grounded.setDeltaMovement(0.3, 0, 0.3);
		ServerPlayer groundedPlayer = player(0, 64, 2);
		Zombie airborne = zombie(0, 70, 2);
		airborne.setOnGround(false);

		attacker.attack(grounded);
		attacker.attack(groundedPlayer);
		attacker.attack(airborne);

		// Exact equality with 0.65F widened to double means the launch speed is produced as a
		// float, not as the double 0.65.
		assertEquals(new Vec3(0, 0.65F, 0), grounded.getDeltaMovement());
		assertEquals(new Vec3(0, 0.65F, 0), groundedPlayer.getDeltaMovement());
		assertEquals(Vec3.ZERO, airborne.getDeltaMovement());
		ServerLevel.SentParticles particles = LEVEL.sentParticles().get(0);
		assertEquals(Blocks.GRASS_BLOCK.defaultBlockState(), ((BlockParticleOption) particles.options()).state());
		assertEquals(30, particles.count());
		// Two sends from three attacks fit one burst per grounded victim and none for the airborne
		// one.
		assertEquals(2, LEVEL.sentParticles().size());
		assertEquals(SoundEvents.GRASS_BREAK, LEVEL.playedSounds().get(0).sound());
	}

	@Test
	void frostAspectFreezesOnADirectHitOnly() {
		wield(FrostAspectEnchantment.IDENTIFIER, 2);
		Zombie victim = zombie(0, 64, 2);
		Zombie shot = zombie(0, 64, 2);
		// An arrow owned by the attacker hits the second zombie, so the same wielder lands an
		// indirect hit that must not freeze.
		Arrow arrow = EntityType.ARROW.create(LEVEL);
		arrow.setOwner(attacker);
		arrow.shoot(0, 0, 1, 3, 0);

		attacker.attack(victim);
		arrow.onHitEntity(shot);

		assertEquals(300, victim.getTicksFrozen());
		// The arrow still does its 6 damage, 20 to 14, which shows the hit landed and only the
		// freeze was left out.
		assertEquals(20 - 6, shot.getHealth());
		assertEquals(0, shot.getTicksFrozen());
		assertEquals(ParticleTypes.SNOWFLAKE, LEVEL.sentParticles().get(0).options());
		assertEquals(10, LEVEL.sentParticles().get(0).count());
		assertEquals(SoundEvents.SNOW_HIT, LEVEL.playedSounds().get(0).sound());
	}

	@Test
	void windAspectPullsTheVictimTowardTheAttacker() {
		wield(WindAspectEnchantment.IDENTIFIER, 1);
		// Two blocks above the attacker, so the pull toward it also has a downward part, -0.2 in
		// y.
		Zombie victim = zombie(4, 66, 0);
		Zombie resistant = zombie(4, 64, 0);
		resistant.getAttributes().setBaseValue(Attributes.KNOCKBACK_RESISTANCE, 0.6);
		ServerPlayer creative = player(4, 64, 0);
		creative.setGameMode(GameType.CREATIVE);
		ServerPlayer spectator = player(4, 64, 0);
		spectator.setGameMode(GameType.SPECTATOR);

		attacker.attack(victim);
		attacker.attack(resistant);
		attacker.attack(creative);
		attacker.attack(spectator);

		assertEquals(-0.8, victim.getDeltaMovement().x(), 1e-6);
		assertEquals(-0.2, victim.getDeltaMovement().y(), 1e-6);
		// Knockback resistance 0.6 is expected to cut the x pull from -0.8 to -0.4.
		assertEquals(-0.4, resistant.getDeltaMovement().x(), 1e-6);
		assertEquals(Vec3.ZERO, creative.getDeltaMovement());
		assertEquals(Vec3.ZERO, spectator.getDeltaMovement());
	}

	@Test
	void windCursePushesAwayAndDealsNoDamage() {
		ItemStack cursed = wield(WindCurseEnchantment.IDENTIFIER, 1);
		Zombie victim = zombie(3, 66, 0);
		// The preset 0.5 upward speed shows the push adds to existing motion: y ends at 0.5 + 2.5
		// = 3.
		victim.setDeltaMovement(0, 0.5, 0);
		ServerPlayer survivor = player(0, 64, 3);
		Zombie bystander = zombie(0, 64, -3);

		attacker.attack(victim);
		// A hit of any strength from a wind-cursed weapon spares a survival player, not a mob.
		survivor.hurtServer(LEVEL, LEVEL.damageSources().playerAttack(attacker), 4);
		bystander.hurtServer(LEVEL, LEVEL.damageSources().playerAttack(attacker), 4);

		assertEquals(new Vec3(7.5, 0.5 + 2.5, 0), victim.getDeltaMovement());
		assertEquals(20, victim.getHealth());
		assertEquals(20, survivor.getHealth());
		assertEquals(16, bystander.getHealth());
		assertEquals(0, cursed.getDamageValue());
	}

	@Test
	void darkAspectHitsHarderAtNightAndWearsTheWeaponByDay() {
		attacker.getAttributes().setBaseValue(Attributes.ATTACK_DAMAGE, 6);
		ItemStack sword = wield(DarkAspectEnchantment.IDENTIFIER, 2);
		Zombie atNight = zombie(0, 64, 2);
		Zombie byDay = zombie(0, 64, 2);

		// 24000 + 13000 = 37000 is 13000 ticks into the second day, which the test expects to
		// count as night.
		LEVEL.setDayTime(24000 + 13000);
		attacker.attack(atNight);
		// Base damage 6 plus a night bonus of 6 × 2 / 3 = 4 leaves 20 - 10 = 10 health.
		assertEquals(20 - 6 - 6 * 2 / 3F, atNight.getHealth(), 1e-5);
		assertEquals(0, sword.getDamageValue());

		LEVEL.setDayTime(1000);
		attacker.attack(byDay);
		assertEquals(20 - 6, byDay.getHealth());
		assertEquals(4, sword.getDamageValue());
		// get(0) is the thorns sound although the night hit came first, so that bonus hit logged
		// no sound.
		assertEquals(SoundEvents.THORNS_HIT, LEVEL.playedSounds().get(0).sound());
	}

	@Test
	void lightAspectHitsHarderByDayAndWearsTheWeaponAtNight() {
		attacker.getAttributes().setBaseValue(Attributes.ATTACK_DAMAGE, 6);
		ItemStack sword = wield(LightAspectEnchantment.IDENTIFIER, 2);
		Zombie byDay = zombie(0, 64, 2);
		Zombie atNight = zombie(0, 64, 2);

		// Same day and night points as the dark aspect test, 1000 and 13000, here without the
		// extra 24000.
		LEVEL.setDayTime(1000);
		attacker.attack(byDay);
		assertEquals(20 - 6 - 6 * 2 / 3F, byDay.getHealth(), 1e-5);
		assertEquals(0, sword.getDamageValue());

		LEVEL.setDayTime(13000);
		attacker.attack(atNight);
		assertEquals(20 - 6, atNight.getHealth());
		assertEquals(4, sword.getDamageValue());
		assertEquals(SoundEvents.THORNS_HIT, LEVEL.playedSounds().get(0).sound());
	}
}
