/*
 * Checks each armour curse on zombie wearers in the shared Play level. Dark and Light change the
 * damage taken and mend the armour depending on the time of day, Fire relights a wearer that is
 * already burning, Frost keeps a wearer frozen, and Elec calls lightning during thunder. Every
 * test builds its own mobs through wearing and damages them through hurt. Results are read back
 * from health, item damage, fire and freeze ticks, and the particles and sounds the level records.
 */
package fr.zallaro.elementalenchantments;

import static fr.zallaro.elementalenchantments.Play.LEVEL;
import static fr.zallaro.elementalenchantments.Play.enchanted;
import static fr.zallaro.elementalenchantments.Play.player;
import static fr.zallaro.elementalenchantments.Play.zombie;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zallaro.elementalenchantments.data.enchantment.DarkCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.ElecCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.FireCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.FrostCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.LightCurseEnchantment;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ArmourCursesTest {
	/**
	 * attacker is a player whose unarmed hit costs the wearer 1 health, as the checks after each
	 * attack call show; other is a zombie used only as the source of hurt's damage.
	 */
	private ServerPlayer attacker;
	private Zombie other;

	@BeforeEach
	void attackers() {
		attacker = player(0, 64, 0);
		other = zombie(0, 64, -2);
		// The level lives for the whole test class, so its recorded particles and sounds are
		// cleared before each test; otherwise get(0) could read an entry left behind by an earlier
		// test.
		LEVEL.sentParticles().clear();
		LEVEL.playedSounds().clear();
	}

	/**
	 * Spawns a fresh zombie at (0, 64, 2) wearing a new copy of the piece's item with the curse at
	 * level 1 in the given slot; only the item of piece is used, not the stack passed in.
	 */
	private static Zombie wearing(Identifier curse, EquipmentSlot slot, ItemStack piece) {
		Zombie wearer = zombie(0, 64, 2);
		wearer.setItemSlot(slot, enchanted(piece.getItem(), curse, 1));
		return wearer;
	}

	private void hurt(Zombie wearer, float amount) {
		// Damage is dealt as a mob attack by the zombie other, not as a player hit.
		wearer.hurtServer(LEVEL, LEVEL.damageSources().mobAttack(other), amount);
	}

	@Test
	void darkCurseHurtsMoreAtNightAndMendsTheArmourByDay() {
		Zombie wearer = wearing(DarkCurseEnchantment.IDENTIFIER, EquipmentSlot.CHEST, new ItemStack(Items.DIAMOND_CHESTPLATE));
		ItemStack chestplate = wearer.getItemBySlot(EquipmentSlot.CHEST);

		// At day time 13000 the Dark Curse holds, and 6 damage costs 8 health, which matches 6
		// plus 6 over the default darkCursePowerNerf divisor of 3.
		LEVEL.setDayTime(13000);
		hurt(wearer, 6);
		assertEquals(20 - 8, wearer.getHealth());

		// By day (1000) an unarmed hit costs only 1 health, but it mends the chestplate from 10
		// damage to 8 and plays the amethyst block place sound.
		LEVEL.setDayTime(1000);
		chestplate.setDamageValue(10);
		attacker.attack(wearer);
		assertEquals(20 - 8 - 1, wearer.getHealth());
		assertEquals(8, chestplate.getDamageValue());
		assertEquals(SoundEvents.AMETHYST_BLOCK_PLACE, LEVEL.playedSounds().get(0).sound());

		// The flags follow the worn armour: once it is off, night hits are plain again.
		Set<Zombie> held = new HashSet<>(Set.of(wearer));
		// Once the chest slot is emptied the curse no longer applies: the wearer must still be
		// found in the set, and a night hit of 6 then costs exactly 6.
		wearer.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
		assertTrue(held.contains(wearer), "a flipped curse flag must not move the wearer in a hash set");
		LEVEL.setDayTime(13000);
		hurt(wearer, 6);
		assertEquals(20 - 8 - 1 - 6, wearer.getHealth());
	}

	@Test
	void lightCurseHurtsMoreByDayAndMendsTheArmourAtNight() {
		Zombie wearer = wearing(LightCurseEnchantment.IDENTIFIER, EquipmentSlot.HEAD, new ItemStack(Items.DIAMOND_HELMET));
		ItemStack helmet = wearer.getItemBySlot(EquipmentSlot.HEAD);

		// Light Curse mirrors Dark: by day 6 damage costs 8 health, and at night a hit mends the
		// helmet from 1 damage to 0.
		LEVEL.setDayTime(1000);
		hurt(wearer, 6);
		assertEquals(20 - 8, wearer.getHealth());

		LEVEL.setDayTime(13000);
		helmet.setDamageValue(1);
		attacker.attack(wearer);
		assertEquals(20 - 8 - 1, wearer.getHealth());
		assertEquals(0, helmet.getDamageValue());
	}

	@Test
	void fireCurseReignitesABurningWearerOnEachHit() {
		Zombie burning = wearing(FireCurseEnchantment.IDENTIFIER, EquipmentSlot.FEET, new ItemStack(Items.DIAMOND_BOOTS));
		Zombie notBurning = wearing(FireCurseEnchantment.IDENTIFIER, EquipmentSlot.FEET, new ItemStack(Items.DIAMOND_BOOTS));
		// Only burning is set alight. After one hit each, its 10 remaining ticks become 40, which
		// is the default fireCurseOnFireTime of 2 seconds at 20 ticks a second. notBurning stays
		// unlit, so the curse only relights a fire that is already burning.
		burning.setRemainingFireTicks(10);

		hurt(burning, 1);
		hurt(notBurning, 1);

		assertEquals(40, burning.getRemainingFireTicks());
		assertFalse(notBurning.isOnFire());
		// The first particle send is 3 small flames.
		assertEquals(ParticleTypes.SMALL_FLAME, LEVEL.sentParticles().get(0).options());
		assertEquals(3, LEVEL.sentParticles().get(0).count());
	}

	@Test
	void frostCurseKeepsTheWearerFrozenAndPowderSnowFreezesIt() {
		Zombie frozen = wearing(FrostCurseEnchantment.IDENTIFIER, EquipmentSlot.LEGS, new ItemStack(Items.DIAMOND_LEGGINGS));
		// plain has no curse and serves as the control: its 50 frozen ticks drop to 0 over the 100
		// ticks, while the cursed wearer ends at 298, which is 2 below the default
		// frostCurseFrozenTickTime of 300.
		Zombie plain = zombie(0, 64, 2);
		frozen.setTicksFrozen(50);
		plain.setTicksFrozen(50);
		for (int i = 0; i < 100; i++) {
			frozen.tick();
			plain.tick();
		}
		assertEquals(300 - 2, frozen.getTicksFrozen());
		assertEquals(0, plain.getTicksFrozen());
		assertEquals(ParticleTypes.SNOWFLAKE, LEVEL.sentParticles().get(0).options());

		Zombie inSnow = wearing(FrostCurseEnchantment.IDENTIFIER, EquipmentSlot.LEGS, new ItemStack(Items.DIAMOND_LEGGINGS));
		// Standing in powder snow, a single tick takes the cursed wearer to exactly 300 frozen
		// ticks and costs it 1 health.
		inSnow.setPos(10, 64, 10);
		LEVEL.setBlockAndUpdate(new BlockPos(10, 64, 10), Blocks.POWDER_SNOW.defaultBlockState());
		inSnow.tick();
		assertEquals(300, inSnow.getTicksFrozen());
		assertEquals(19, inSnow.getHealth());
	}

	@Test
	void elecCurseCallsLightningOnAWearerHitInAThunderstorm() {
		Zombie wearer = wearing(ElecCurseEnchantment.IDENTIFIER, EquipmentSlot.CHEST, new ItemStack(Items.DIAMOND_CHESTPLATE));

		// Rain without thunder (third argument true, fourth false) calls no lightning. Only with
		// thundering on does a bolt appear at the wearer's position.
		LEVEL.setWeatherParameters(0, 0, true, false);
		attacker.attack(wearer);
		assertTrue(LEVEL.getAllEntities().stream().noneMatch(LightningBolt.class::isInstance));

		LEVEL.setWeatherParameters(0, 0, true, true);
		attacker.attack(wearer);
		assertTrue(LEVEL.getAllEntities().stream().anyMatch(entity -> entity instanceof LightningBolt bolt
				&& bolt.position().equals(wearer.position())));
		// Weather is reset because the level is shared with this class's other tests.
		LEVEL.setWeatherParameters(0, 0, false, false);
	}
}
