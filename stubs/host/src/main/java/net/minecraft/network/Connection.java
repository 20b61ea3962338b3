/*
 * Stand-in for Minecraft's network connection: hands each packet to the client's side, if one
 * runs in this process, and keeps the ids of the payloads sent. Not Mojang code.
 */
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.resources.Identifier;

public class Connection {
	private final Consumer<ByteBuf> receiver;
	private final List<Identifier> sentPayloads = new ArrayList<>();

	/**
	 * @param receiver the client's side, or null when no client runs here
	 */
	public Connection(Consumer<ByteBuf> receiver) {
		this.receiver = receiver;
	}

	public void send(Identifier payload, ByteBuf data) {
		sentPayloads.add(payload);
		if (receiver != null) receiver.accept(data);
	}

	public List<Identifier> sentPayloads() {
		return sentPayloads;
	}
}
