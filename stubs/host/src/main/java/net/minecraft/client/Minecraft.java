/*
 * Stand-in for Minecraft's client: its start, joining an in-process server as a singleplayer game
 * does, the screen shown (printed, there is no window here), and the level and player once it has
 * joined. Not Mojang code.
 */
package net.minecraft.client;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.Connection;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
	private static Minecraft instance;

	public ClientLevel level;
	public LocalPlayer player;
	private Screen screen;

	public static synchronized Minecraft getInstance() {
		if (instance == null) instance = new Minecraft();
		return instance;
	}

	/**
	 * Starts the client: the game's bootstrap, then the mods' main and client entrypoints.
	 */
	public static Minecraft start() {
		Bootstrap.bootStrap();
		FabricLoaderImpl.INSTANCE.launch(true);
		return getInstance();
	}

	/**
	 * Opens a new world as singleplayer does: an in-process server, whose player's connection
	 * delivers the server's packets to this client.
	 */
	public MinecraftServer joinSingleplayer(String name) {
		MinecraftServer server = new MinecraftServer();
		level = new ClientLevel(server.registryAccess());
		player = new LocalPlayer(level, name);
		server.placeNewPlayer(name, new Connection(new ClientPacketListener(this)::handle));
		return server;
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
