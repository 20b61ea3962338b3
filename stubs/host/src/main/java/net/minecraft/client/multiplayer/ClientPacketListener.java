/*
 * Stand-in for Minecraft's client packet listener: reads each packet the server sent, decodes its
 * payload with the stream codec registered for its id and hands it to the client's receivers. Not
 * Mojang code.
 */
package net.minecraft.client.multiplayer;

import io.netty.buffer.ByteBuf;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public class ClientPacketListener {
	private record Context(Minecraft client, LocalPlayer player) implements ClientPlayNetworking.Context {
	}

	private final Minecraft minecraft;

	public ClientPacketListener(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	/**
	 * A packet is the payload id, then the payload as its codec wrote it; bytes left over mean the
	 * codec read less than was written, which the game rejects.
	 */
	@SuppressWarnings("unchecked")
	public void handle(ByteBuf data) {
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(data, minecraft.level.registryAccess());
		Identifier id = buffer.readIdentifier();
		CustomPacketPayload.TypeAndCodec<?, ?> entry = PayloadTypeRegistry.clientboundPlay().get(id);
		if (entry == null) {
			throw new IllegalStateException("Unknown payload type " + id);
		}
		CustomPacketPayload payload = ((StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) entry.codec()).decode(buffer);
		if (data.isReadable()) {
			throw new IllegalStateException("Payload " + id + " left " + data.readableBytes() + " bytes unread");
		}
		ClientPlayNetworking.receive(payload, new Context(minecraft, minecraft.player));
	}
}
