/*
 * Checks the mod's config button in Mod Menu when MidnightLib is absent. It opens a confirm screen
 * that names the missing library. No returns to the parent screen without opening anything, and
 * Yes opens the library's download page and also returns to the parent.
 */
package fr.zallaro.elementalenchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.mojang.blaze3d.Blaze3D;
import com.terraformersmc.modmenu.ModMenu;

import java.net.URI;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConfirmScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

class ConfigScreenTest {
	@Test
	void withoutMidnightLibTheConfigButtonOffersItsDownloadPage() {
		Minecraft client = Minecraft.start();
		Screen parent = new Screen(Component.literal("Mods"));

		ModMenu.openConfigScreen(ElementalEnchantments.TAG, parent);
		ConfirmScreen prompt = assertInstanceOf(ConfirmScreen.class, client.screen());
		assertEquals("MidnightLib is missing", prompt.getTitle().getString());
		assertEquals(List.of("The settings of Elemental Enchantments need MidnightLib. Open its download page?", "[Yes] [No]"), prompt.lines());
		prompt.press(false);
		assertSame(parent, client.screen());
		// lastOpened is still null, so answering No opened no page.
		assertNull(Blaze3D.lastOpened());

		ModMenu.openConfigScreen(ElementalEnchantments.TAG, parent);
		assertInstanceOf(ConfirmScreen.class, client.screen()).press(true);
		assertEquals(URI.create("https://modrinth.com/mod/midnightlib"), Blaze3D.lastOpened());
		assertSame(parent, client.screen());
	}
}
