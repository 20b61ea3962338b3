/*
 * Stand-in for Fabric API's payload type registry: the stream codec of each payload id. Not
 * Fabric code.
 */
package net.fabricmc.fabric.api.networking.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Keeps one codec per payload id in registration order and rejects a repeated id; only the
 * clientbound play registry exists here, while Fabric API also has serverbound and configuration
 * registries.
 */
public final class PayloadTypeRegistry<B extends FriendlyByteBuf> {
	private static final PayloadTypeRegistry<RegistryFriendlyByteBuf> CLIENTBOUND_PLAY = new PayloadTypeRegistry<>();

	private final Map<Identifier, CustomPacketPayload.TypeAndCodec<? super B, ? extends CustomPacketPayload>> types = new LinkedHashMap<>();

	private PayloadTypeRegistry() {
	}

	/**
	 * Payloads the server sends to clients during play.
	 */
	public static PayloadTypeRegistry<RegistryFriendlyByteBuf> clientboundPlay() {
		return CLIENTBOUND_PLAY;
	}

	public synchronized <T extends CustomPacketPayload> CustomPacketPayload.TypeAndCodec<? super B, T> register(
			CustomPacketPayload.Type<T> type, StreamCodec<? super B, T> codec) {
		if (types.containsKey(type.id())) {
			throw new IllegalArgumentException("Payload type " + type.id() + " is already registered");
		}
		CustomPacketPayload.TypeAndCodec<? super B, T> entry = new CustomPacketPayload.TypeAndCodec<>(type, codec);
		types.put(type.id(), entry);
		return entry;
	}

	public CustomPacketPayload.TypeAndCodec<? super B, ? extends CustomPacketPayload> get(Identifier id) {
		return types.get(id);
	}

	public Map<Identifier, CustomPacketPayload.TypeAndCodec<? super B, ? extends CustomPacketPayload>> types() {
		return types;
	}
}
