/*
 * Stand-in for Minecraft's ServerPlayer: a player on the server with a connection to its client.
 * Overlay messages are kept so they can be read back. Not Mojang code.
 */
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final Connection connection;
	private final List<Component> overlayMessages = new ArrayList<>();

	public ServerPlayer(ServerLevel level, String name, Connection connection) {
		super(level, name);
		this.connection = connection;
	}

	@Override
	public void sendOverlayMessage(Component message) {
		overlayMessages.add(message);
	}

	public List<Component> overlayMessages() {
		return overlayMessages;
	}
}
