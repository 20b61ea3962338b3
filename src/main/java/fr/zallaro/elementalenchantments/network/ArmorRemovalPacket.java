/*
 * Carries one flag from server to client saying whether armor removal is blocked; ServerDataSender
 * sends it when a player joins and whenever the setting changes.
 */
package fr.zallaro.elementalenchantments.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.NotNull;

public record ArmorRemovalPacket(boolean preventArmorRemoval) implements CustomPacketPayload {

    /**
     * The receiver matches this payload by this namespaced id, which differs from the ids of the
     * other two packets.
     */
    public static final Identifier IDENTIFIER = Identifier.fromNamespaceAndPath("elementalenchantments", "armor_removal_packet");
    public static final Type<ArmorRemovalPacket> PAYLOAD_ID = new Type<>(IDENTIFIER);

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return PAYLOAD_ID;
    }

    /**
     * Encodes the flag as a single boolean and rebuilds the record through its constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ArmorRemovalPacket> CODEC_STREAM = StreamCodec.composite(
            ByteBufCodecs.BOOL, ArmorRemovalPacket::preventArmorRemoval,
            ArmorRemovalPacket::new
    );
}
