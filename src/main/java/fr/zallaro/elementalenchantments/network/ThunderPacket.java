/*
 * Carries the level's thunder state to clients; ServerDataSender sends it when a player joins and
 * each time thundering starts or stops.
 */
package fr.zallaro.elementalenchantments.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.NotNull;

public record ThunderPacket(boolean isThundering) implements CustomPacketPayload {

    /**
     * The receiver matches this payload by this namespaced id, which differs from the ids of the
     * other packets.
     */
    public static final Identifier IDENTIFIER = Identifier.fromNamespaceAndPath("elementalenchantments", "weather_thunder_packet");
    public static final Type<ThunderPacket> PAYLOAD_ID = new Type<>(IDENTIFIER);

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return PAYLOAD_ID;
    }

    /**
     * Writes the single flag as one boolean and decodes it back into a new record.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ThunderPacket> CODEC_STREAM = StreamCodec.composite(
            ByteBufCodecs.BOOL, ThunderPacket::isThundering,
            ThunderPacket::new
    );
}
