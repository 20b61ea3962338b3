/*
 * Supplies Mod Menu's config screen factory. When MidnightLib is enabled, the factory opens
 * MidnightLib's config screen for this mod. Otherwise it opens a yes/no screen saying the library
 * is missing.
 */
package fr.zallaro.elementalenchantments.config;

import com.mojang.blaze3d.Blaze3D;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import fr.zallaro.elementalenchantments.ElementalEnchantments;

import java.net.URI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConfirmScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class ModMenuIntegration implements ModMenuApi {

	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		if (ElementalEnchantments.isMidnightEnabled()) {
			return MidnightLibGui::getMidnightMenu;
		}
		// Answering yes opens the URI in the system browser. Either answer then returns to the
		// parent screen, so the prompt never stays open after a choice.
		return parent -> new ConfirmScreen(result -> {
			if (result) {
				Blaze3D.openUri(URI.create("https://modrinth.com/mod/midnightlib"));
			}
			Minecraft.getInstance().setScreenAndShow(parent);
		}, Component.translatable("elementalenchantments.midnightconfig.missing")
				, Component.translatable("elementalenchantments.midnightconfig.missing.message"), CommonComponents.GUI_YES, CommonComponents.GUI_NO);
	}
}
