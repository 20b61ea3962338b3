/*
 * Follows the client's copy of the server state (day, night, thunder and the armour-removal
 * setting) through a singleplayer session. Joining sends one TimePacket, one ThunderPacket and one
 * ArmorRemovalPacket, in that order. After that, a packet goes out only on the tick its value
 * changes, which the test checks by counting the payloads sent to the player's connection. The
 * Light Curse lock on the client shows that the client acts on the state it received.
 */
package fr.zallaro.elementalenchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zallaro.elementalenchantments.data.enchantment.LightCurseEnchantment;
import fr.zallaro.elementalenchantments.network.ArmorRemovalPacket;
import fr.zallaro.elementalenchantments.network.ThunderPacket;
import fr.zallaro.elementalenchantments.network.TimePacket;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class ClientSyncTest {
	/**
	 * What the client believes: day, night, thundering, cursed armour removal prevented.
	 */
	private static List<Boolean> clientState() {
		return List.of(ElementalEnchantmentsClient.getIsServerDay(), ElementalEnchantmentsClient.getIsServerNight(),
				ElementalEnchantmentsClient.getIsServerThundering(), ElementalEnchantmentsClient.isCursedArmorRemovalPrevented());
	}

	@Test
	void theClientGetsTheStateOnJoinThenOnlyItsChanges() {
		Minecraft client = Minecraft.start();
		MinecraftServer server = client.joinSingleplayer("Player");
		ServerLevel level = server.overworld();
		// sent is the live list of payload identifiers, so it grows as the server ticks.
		List<Identifier> sent = level.players().get(0).connection.sentPayloads();
		assertEquals(List.of(TimePacket.IDENTIFIER, ThunderPacket.IDENTIFIER, ArmorRemovalPacket.IDENTIFIER), sent);
		assertEquals(List.of(true, false, false, true), clientState());

		// The client's own level stays at day time 0: the armour lock reads what the server sent.
		LocalPlayer player = client.player;
		ItemStack chestplate = new ItemStack(Items.DIAMOND_CHESTPLATE);
		chestplate.enchant(client.level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(LightCurseEnchantment.IDENTIFIER).orElseThrow(), 1);
		player.setItemSlot(EquipmentSlot.CHEST, chestplate);
		int chestSlot = InventoryMenu.ARMOR_SLOT_START + 1;
		// The received state says day, so the click leaves the Light-cursed chestplate in place.
		player.inventoryMenu.clicked(chestSlot, player);
		assertSame(chestplate, player.getItemBySlot(EquipmentSlot.CHEST));

		level.setDayTime(11990);
		// Starting from 11990, nine ticks reach 11999 with no new packet. The tenth reaches 12000,
		// where day turns to night, and sends a single TimePacket; the curse then no longer holds,
		// so the click picks the chestplate up.
		for (int i = 0; i < 9; i++) server.tickServer();
		assertEquals(3, sent.size());
		server.tickServer();
		assertEquals(12000, level.getDayTime());
		assertEquals(List.of(TimePacket.IDENTIFIER), sent.subList(3, sent.size()));
		assertEquals(List.of(false, true, false, true), clientState());
		player.inventoryMenu.clicked(chestSlot, player);
		assertSame(chestplate, player.inventoryMenu.getCarried());
		assertTrue(player.getItemBySlot(EquipmentSlot.CHEST).isEmpty());

		// Turning thunder on adds exactly one ThunderPacket over two ticks, and the client's state
		// then shows thundering.
		level.setWeatherParameters(0, 6000, true, true);
		server.tickServer();
		server.tickServer();
		assertEquals(List.of(TimePacket.IDENTIFIER, ThunderPacket.IDENTIFIER), sent.subList(3, sent.size()));
		assertEquals(List.of(false, true, true, true), clientState());

		// A new world starts at day in clear weather, and joining it says so.
		client.joinSingleplayer("Player");
		assertEquals(List.of(true, false, false, true), clientState());
	}
}
