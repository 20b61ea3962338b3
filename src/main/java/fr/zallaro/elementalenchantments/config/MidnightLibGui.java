package fr.zallaro.elementalenchantments.config;

import eu.midnightdust.lib.config.MidnightConfig;
import eu.midnightdust.lib.config.MidnightConfigScreen;

import net.minecraft.client.gui.screens.Screen;

/**
 * Holder class for Mod menu related stuff
 * Static method only
 */
public class MidnightLibGui {
	private MidnightLibGui() {
	}

	/**
	 * Builds the MidnightLib screen for the "elementalenchantments" config id; parent is the
	 * screen to go back to.
	 */
	public static MidnightConfigScreen getMidnightMenu(Screen parent) {
		return MidnightConfig.getScreen(parent, "elementalenchantments");
	}
}
