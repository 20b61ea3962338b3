/*
 * Measures arrow speeds from a bow and a crossbow held by fresh players to check the shot-speed
 * changes. Elec Aspect speeds up a bow shot, but less when the bow also has Power, and Earth Curse
 * stops a crossbow shot. Each shot gets its own player, and arrowSpeed picks the arrow owned by
 * that player, so arrows left by earlier shots on the shared server never count.
 */
package fr.zallaro.elementalenchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.zallaro.elementalenchantments.data.enchantment.EarthCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.ElecAspectEnchantment;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.Connection;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ShotSpeedTest {
	private static MinecraftServer server;

	@BeforeAll
	static void start() {
		// This class starts its own server rather than using Play's.
		server = MinecraftServer.start();
	}

	private static ItemStack with(ItemStack stack, Identifier enchantment, int level) {
		stack.enchant(server.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(enchantment).orElseThrow(), level);
		return stack;
	}

	private static ServerPlayer holding(ItemStack mainHand, ItemStack offHand) {
		ServerPlayer player = server.placeNewPlayer("p", new Connection(null));
		player.setItemInHand(InteractionHand.MAIN_HAND, mainHand);
		player.setItemInHand(InteractionHand.OFF_HAND, offHand);
		return player;
	}

	private static double arrowSpeed(ServerPlayer shooter) {
		return server.overworld().getAllEntities().stream().filter(entity -> entity instanceof Arrow arrow && arrow.getOwner() == shooter)
				.findFirst().orElseThrow().getDeltaMovement().length();
	}

	/**
	 * Speed of the arrow from a fully drawn bow (20 of its 72000 ticks of use) in the main hand.
	 */
	private static double bowShot(ItemStack mainHand, ItemStack offHand) {
		ServerPlayer shooter = holding(mainHand, offHand);
		((BowItem) Items.BOW).releaseUsing(mainHand, server.overworld(), shooter, 72000 - 20);
		return arrowSpeed(shooter);
	}

	@Test
	void elecAspectSpeedsUpBowShotsLessWithPower() {
		assertEquals(3.0, bowShot(new ItemStack(Items.BOW), ItemStack.EMPTY), 1e-6);
		// Elec Aspect 2 alone takes the speed from 3.0 to 4.2 (×1.4); with Power 1 added it
		// reaches only 3.6 (×1.2).
		assertEquals(3.0 * 1.4, bowShot(with(new ItemStack(Items.BOW), ElecAspectEnchantment.IDENTIFIER, 2), ItemStack.EMPTY), 1e-6);
		ItemStack withPower = with(with(new ItemStack(Items.BOW), ElecAspectEnchantment.IDENTIFIER, 2), Enchantments.POWER.identifier(), 1);
		assertEquals(3.0 * 1.2, bowShot(withPower, ItemStack.EMPTY), 1e-6);
		// The off hand counts when the main hand's bow has none.
		assertEquals(3.0 * 1.4, bowShot(new ItemStack(Items.BOW), with(new ItemStack(Items.BOW), ElecAspectEnchantment.IDENTIFIER, 2)), 1e-6);
	}

	@Test
	void earthCurseStopsCrossbowShots() {
		// ProjectileSpeed applies Earth Curse before Elec Aspect, and the expected speed of the
		// fired arrow is 0.
		ServerPlayer shooter = holding(with(new ItemStack(Items.CROSSBOW), EarthCurseEnchantment.IDENTIFIER, 1), ItemStack.EMPTY);
		shooter.getMainHandItem().use(server.overworld(), shooter, InteractionHand.MAIN_HAND);
		assertEquals(0.0, arrowSpeed(shooter));
	}
}
