/*
 * Starts a singleplayer session with a config file that holds only darkCursePowerNerf 2.0 and
 * preventArmorRemoval false. It checks that these settings are loaded, that the file is saved back
 * in full, that the curse rules use them and that the client is kept in step. A change to
 * preventArmorRemoval made while the game runs must reach the client as a single
 * ArmorRemovalPacket.
 */
package fr.zallaro.elementalenchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fr.zallaro.elementalenchantments.config.ConfigWLib;
import fr.zallaro.elementalenchantments.data.enchantment.DarkCurseEnchantment;
import fr.zallaro.elementalenchantments.network.ArmorRemovalPacket;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsWithMidnightLibTest {
	@TempDir
	Path gameDir;

	private static ItemStack darkCursedChestplate(ServerLevel level) {
		ItemStack stack = new ItemStack(Items.DIAMOND_CHESTPLATE);
		stack.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(DarkCurseEnchantment.IDENTIFIER).orElseThrow(), 1);
		return stack;
	}

	@Test
	void theRulesUseTheSavedSettingsAndTheClientFollowsAChange() throws IOException {
		// The file is written and fabric.gameDir is set before the client starts, so the start
		// reads these settings from the temporary folder.
		Path file = gameDir.resolve("config/elementalenchantments.json");
		Files.createDirectories(file.getParent());
		Files.writeString(file, "{\"darkCursePowerNerf\": 2.0, \"preventArmorRemoval\": false}");
		System.setProperty("fabric.gameDir", gameDir.toString());

		Minecraft client = Minecraft.start();
		MinecraftServer server = client.joinSingleplayer("Player");
		ServerLevel level = server.overworld();
		level.setDayTime(13000);

		// The file is written back with every entry; those it lacked keep their defaults.
		JsonObject saved = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
		// 17 is the number of @Entry fields in ConfigWLib (2 general, 5 sword, 2 sword and axe, 3
		// bow and crossbow, 5 armor); the Comment headings are not saved.
		assertEquals(17, saved.size());
		assertEquals(2.0, saved.get("darkCursePowerNerf").getAsDouble());
		assertEquals(3.0, saved.get("lightCursePowerNerf").getAsDouble());

		// At night, dark-cursed armour adds damage over the divisor 2: half again as much.
		Zombie zombie = EntityType.ZOMBIE.create(level);
		zombie.setItemSlot(EquipmentSlot.CHEST, darkCursedChestplate(level));
		zombie.hurtServer(level, level.damageSources().mobAttack(EntityType.ZOMBIE.create(level)), 6.0F);
		// 6 damage plus 6 / 2 = 3 gives the 9 health lost.
		assertEquals(zombie.getMaxHealth() - 9.0F, zombie.getHealth());

		// preventArmorRemoval false: the curse does not hold the armour, and the client was told.
		ServerPlayer player = level.players().get(0);
		ItemStack chestplate = darkCursedChestplate(level);
		player.setItemSlot(EquipmentSlot.CHEST, chestplate);
		// At night the Dark Curse condition holds, yet with the setting off the click still picks
		// the chestplate up.
		player.inventoryMenu.clicked(InventoryMenu.ARMOR_SLOT_START + 1, player);
		assertSame(chestplate, player.inventoryMenu.getCarried());
		assertFalse(ElementalEnchantmentsClient.isCursedArmorRemovalPrevented());

		// Changed while running, the setting reaches the client on the next tick, once.
		server.tickServer();
		List<Identifier> sent = player.connection.sentPayloads();
		// The baseline is taken after one tick. After the static field is flipped, the two ticks
		// that follow must add exactly one ArmorRemovalPacket.
		int before = sent.size();
		ConfigWLib.preventArmorRemoval = true;
		server.tickServer();
		server.tickServer();
		assertEquals(List.of(ArmorRemovalPacket.IDENTIFIER), sent.subList(before, sent.size()));
		assertTrue(ElementalEnchantmentsClient.isCursedArmorRemovalPrevented());
	}
}
