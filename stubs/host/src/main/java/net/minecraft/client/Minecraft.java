/*
 * Stand-in for Minecraft's client: the screen shown (printed, there is no window here), and the
 * level and player once it joins a server. Not Mojang code.
 */
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	private static Minecraft instance;

	public ClientLevel level;
	public LocalPlayer player;
	private Screen screen;

	public static synchronized Minecraft getInstance() {
		if (instance == null) instance = new Minecraft();
		return instance;
	}

	public Screen screen() {
		return screen;
	}

	public void setScreenAndShow(Screen screen) {
		this.screen = screen;
		if (screen != null) {
			System.out.println("[screen] " + screen.getTitle().getString());
			screen.lines().forEach(line -> System.out.println("[screen]   " + line));
		}
	}
}
