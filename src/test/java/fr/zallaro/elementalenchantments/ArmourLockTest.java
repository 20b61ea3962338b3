/*
 * Checks that cursed armour on a survival player can't be taken off while its curse's condition
 * holds, and can be once the condition ends. The parameterized test runs every curse through three
 * ways of removing the piece: clicking its armour slot in the inventory menu, and using an
 * uncursed copy of the piece from the off hand and from the main hand. Each blocked attempt must
 * fail, leave the same stack worn and show the BLOCKED overlay message. A creative player is
 * checked on its own, since the lock lets that player remove the armour.
 */
package fr.zallaro.elementalenchantments;

import static fr.zallaro.elementalenchantments.Play.LEVEL;
import static fr.zallaro.elementalenchantments.Play.enchanted;
import static fr.zallaro.elementalenchantments.Play.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zallaro.elementalenchantments.data.enchantment.DarkCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.ElecCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.FireCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.FrostCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.LightCurseEnchantment;

import java.util.function.Consumer;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

class ArmourLockTest {
	/**
	 * Expected text of the overlay message shown for each blocked removal.
	 */
	private static final String BLOCKED = "A curse holds this armor in place for now";

	/**
	 * Each curse, the piece it is on and its menu slot, what makes its condition hold and what ends it.
	 */
	static Stream<Arguments> curses() {
		// Menu slots 0 to 3 are head, chest, legs and feet, counted from
		// InventoryMenu.ARMOR_SLOT_START. Frost holds at 140 frozen ticks and ends at 139, so 140
		// is the lowest value that still locks the armour. Light holds by day (1000) and Dark at
		// night (13000); Fire holds while the player burns, and Elec holds during thunder.
		return Stream.of(
				Arguments.of(LightCurseEnchantment.IDENTIFIER, Items.DIAMOND_HELMET, 0,
						(Consumer<ServerPlayer>) p -> LEVEL.setDayTime(1000), (Consumer<ServerPlayer>) p -> LEVEL.setDayTime(13000)),
				Arguments.of(DarkCurseEnchantment.IDENTIFIER, Items.DIAMOND_CHESTPLATE, 1,
						(Consumer<ServerPlayer>) p -> LEVEL.setDayTime(13000), (Consumer<ServerPlayer>) p -> LEVEL.setDayTime(1000)),
				Arguments.of(FireCurseEnchantment.IDENTIFIER, Items.DIAMOND_LEGGINGS, 2,
						(Consumer<ServerPlayer>) p -> p.setRemainingFireTicks(100), (Consumer<ServerPlayer>) ServerPlayer::clearFire),
				Arguments.of(FrostCurseEnchantment.IDENTIFIER, Items.DIAMOND_BOOTS, 3,
						(Consumer<ServerPlayer>) p -> p.setTicksFrozen(140), (Consumer<ServerPlayer>) p -> p.setTicksFrozen(139)),
				Arguments.of(ElecCurseEnchantment.IDENTIFIER, Items.DIAMOND_HELMET, 0,
						(Consumer<ServerPlayer>) p -> LEVEL.setWeatherParameters(0, 0, true, true),
						(Consumer<ServerPlayer>) p -> LEVEL.setWeatherParameters(0, 0, false, false)));
	}

	@ParameterizedTest
	@MethodSource("curses")
	void aCursedPieceStaysOnWhileItsCurseHolds(Identifier curse, Item piece, int menuSlot, Consumer<ServerPlayer> hold, Consumer<ServerPlayer> end) {
		ServerPlayer player = player(0, 64, 0);
		EquipmentSlot slot = piece.equippable().slot();
		ItemStack cursed = enchanted(piece, curse, 1);
		player.setItemSlot(slot, cursed);
		// The uncursed copy in the off hand gives a second way to try to swap the armour, by using
		// that copy.
		player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(piece));
		int slotIndex = InventoryMenu.ARMOR_SLOT_START + menuSlot;

		hold.accept(player);
		// Three blocked attempts follow (the slot click, the off-hand use and the main-hand use),
		// and each adds one overlay message, hence the count of 3.
		player.inventoryMenu.clicked(slotIndex, player);
		assertEquals(InteractionResult.FAIL, player.getOffhandItem().use(LEVEL, player, InteractionHand.OFF_HAND));
		player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(piece));
		assertEquals(InteractionResult.FAIL, player.getMainHandItem().use(LEVEL, player, InteractionHand.MAIN_HAND));
		assertSame(cursed, player.getItemBySlot(slot));
		assertTrue(player.inventoryMenu.getCarried().isEmpty());
		assertEquals(BLOCKED, player.overlayMessages().get(0).getString());
		assertEquals(3, player.overlayMessages().size());

		// Once the condition ends, using the main-hand copy succeeds and swaps, leaving the cursed
		// stack in the main hand. After it is put back, a click picks it up, and the message count
		// stays at 3, so an allowed removal shows no message.
		end.accept(player);
		assertEquals(InteractionResult.SUCCESS, player.getMainHandItem().use(LEVEL, player, InteractionHand.MAIN_HAND));
		assertSame(cursed, player.getMainHandItem());
		player.setItemSlot(slot, cursed);
		player.inventoryMenu.clicked(slotIndex, player);
		assertSame(cursed, player.inventoryMenu.getCarried());
		assertTrue(player.getItemBySlot(slot).isEmpty());
		assertEquals(3, player.overlayMessages().size());
	}

	@Test
	void aCreativePlayerTakesCursedArmourOff() {
		ServerPlayer player = player(0, 64, 0);
		// In creative mode, the Light Curse by day doesn't stop the click from picking the helmet
		// up.
		player.setGameMode(GameType.CREATIVE);
		ItemStack cursed = enchanted(Items.DIAMOND_HELMET, LightCurseEnchantment.IDENTIFIER, 1);
		player.setItemSlot(EquipmentSlot.HEAD, cursed);
		LEVEL.setDayTime(1000);

		player.inventoryMenu.clicked(InventoryMenu.ARMOR_SLOT_START, player);

		assertSame(cursed, player.inventoryMenu.getCarried());
	}
}
