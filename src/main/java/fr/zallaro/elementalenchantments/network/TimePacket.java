/*
 * Carries a level's day and night flags to clients; ServerDataSender sends it when a player joins
 * and whenever either flag changes.
 */
package fr.zallaro.elementalenchantments.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.NotNull;

/**
 * Both flags are carried because they come from two separate checks, isBrightOutside and
 * isDarkOutside.
 */
public record TimePacket(boolean isDay, boolean isNight) implements CustomPacketPayload {

    public static final Identifier IDENTIFIER = Identifier.fromNamespaceAndPath("elementalenchantments", "time_packet");
    public static final Type<TimePacket> PAYLOAD_ID = new Type<>(IDENTIFIER);

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return PAYLOAD_ID;
    }

    /**
     * Writes isDay and then isNight, and the decoder reads them in the same order, so swapping the
     * pairs changes the wire format.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, TimePacket> CODEC_STREAM = StreamCodec.composite(
            ByteBufCodecs.BOOL, TimePacket::isDay,
            ByteBufCodecs.BOOL, TimePacket::isNight,
            TimePacket::new
    );
}
