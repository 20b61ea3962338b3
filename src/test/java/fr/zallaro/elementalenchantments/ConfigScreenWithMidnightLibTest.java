/*
 * With MidnightLib present, checks that the config button opens a MidnightConfigScreen over the
 * parent, titled with the mod's name. Its lines follow ConfigWLib: each Comment field becomes a
 * "-- Heading --" line, and each entry shows its label and current value.
 */
package fr.zallaro.elementalenchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.ModMenu;

import eu.midnightdust.lib.config.MidnightConfigScreen;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigScreenWithMidnightLibTest {
	@TempDir
	Path gameDir;

	@Test
	void withMidnightLibTheConfigButtonOpensItsScreenOfTheSettings() {
		// Pointing the game directory at a temporary folder keeps the config file that this start
		// reads and writes out of any real game directory.
		System.setProperty("fabric.gameDir", gameDir.toString());
		Minecraft client = Minecraft.start();
		Screen parent = new Screen(Component.literal("Mods"));

		ModMenu.openConfigScreen(ElementalEnchantments.TAG, parent);
		MidnightConfigScreen screen = assertInstanceOf(MidnightConfigScreen.class, client.screen());
		assertSame(parent, screen.parent);
		assertEquals("Elemental Enchantments", screen.getTitle().getString());
		List<String> lines = screen.lines();
		assertEquals(List.of("-- General --", "Sound effects: true", "Particles: true", "-- Sword --"), lines.subList(0, 4));
		// The last six lines are the Armor heading and its five entries in field order, each at
		// its default, for example 300 frozen ticks for the Frost Curse.
		assertEquals(List.of("-- Armor --", "Cursed armor can't be removed: true", "Curse of Darkness damage divisor: 3.0",
				"Curse of Fire burning seconds: 2", "Curse of Frost frozen ticks: 300", "Curse of Light damage divisor: 3.0"),
				lines.subList(lines.size() - 6, lines.size()));
		assertTrue(lines.contains("Earth Aspect launch factor (players): 0.175"));
	}
}
