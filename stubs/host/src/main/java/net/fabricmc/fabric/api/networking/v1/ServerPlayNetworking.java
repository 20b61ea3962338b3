/*
 * Stand-in for Fabric API's server play networking: encodes a payload with its registered stream
 * codec into a ByteBuf and sends it on the player's connection. Not Fabric code.
 */
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
	private ServerPlayNetworking() {
	}

	@SuppressWarnings("unchecked")
	public static void send(ServerPlayer player, CustomPacketPayload payload) {
		CustomPacketPayload.TypeAndCodec<?, ?> entry = PayloadTypeRegistry.clientboundPlay().get(payload.type().id());
		if (entry == null) {
			throw new IllegalArgumentException("Payload type " + payload.type().id() + " is not registered");
		}
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer(), player.level().registryAccess());
		buffer.writeIdentifier(payload.type().id());
		((StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) entry.codec()).encode(buffer, payload);
		player.connection.send(payload.type().id(), buffer.source());
	}
}
