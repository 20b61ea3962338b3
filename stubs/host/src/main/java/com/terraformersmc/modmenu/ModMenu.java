/*
 * Stand-in for ModMenu: what its config button next to a mod does. Not ModMenu code.
 */
package com.terraformersmc.modmenu;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.entrypoint.EntrypointContainer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public final class ModMenu {
	private ModMenu() {
	}

	/**
	 * Shows the config screen that the mod's modmenu entrypoint builds, with parent as the screen
	 * to go back to.
	 */
	public static void openConfigScreen(String modId, Screen parent) {
		for (EntrypointContainer<ModMenuApi> container : FabricLoader.getInstance().getEntrypointContainers("modmenu", ModMenuApi.class)) {
			if (container.modId().equals(modId)) {
				Minecraft.getInstance().setScreenAndShow(container.entrypoint().getModConfigScreenFactory().create(parent));
				return;
			}
		}
		throw new IllegalArgumentException("No modmenu entrypoint for " + modId);
	}
}
