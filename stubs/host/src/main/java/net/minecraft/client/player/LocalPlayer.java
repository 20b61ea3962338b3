/*
 * Stand-in for Minecraft's client player: overlay messages are kept so they can be read back.
 * Not Mojang code.
 */
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	private final List<Component> overlayMessages = new ArrayList<>();

	public LocalPlayer(ClientLevel level, String name) {
		super(level, name);
	}

	@Override
	public void sendOverlayMessage(Component message) {
		overlayMessages.add(message);
	}

	public List<Component> overlayMessages() {
		return overlayMessages;
	}
}
