/*
 * Stand-in for Minecraft's screens: there is no renderer here, so a screen is its title and the
 * lines of text it shows. Not Mojang code.
 */
package net.minecraft.client.gui.screens;

import java.util.List;

import net.minecraft.network.chat.Component;

public class Screen {
	protected final Component title;

	public Screen(Component title) {
		this.title = title;
	}

	public Component getTitle() {
		return title;
	}

	/**
	 * The text the screen shows, below its title.
	 */
	public List<String> lines() {
		return List.of();
	}
}
