/*
 * Registers three server-to-client play-phase payload types with Fabric, pairing each payload
 * identifier with its stream codec so those packets can be encoded when sent and decoded on
 * arrival.
 */
package fr.zallaro.elementalenchantments.registry;

import fr.zallaro.elementalenchantments.network.ArmorRemovalPacket;
import fr.zallaro.elementalenchantments.network.ThunderPacket;
import fr.zallaro.elementalenchantments.network.TimePacket;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

public class Packets {
    public static void register() {
        PayloadTypeRegistry.clientboundPlay()
                .register(
                        TimePacket.PAYLOAD_ID,
                        TimePacket.CODEC_STREAM);

        PayloadTypeRegistry.clientboundPlay()
                .register(
                        ThunderPacket.PAYLOAD_ID,
                        ThunderPacket.CODEC_STREAM);

        PayloadTypeRegistry.clientboundPlay()
                .register(
                        ArmorRemovalPacket.PAYLOAD_ID,
                        ArmorRemovalPacket.CODEC_STREAM);
    }

    /**
     * Static-only holder; the private constructor blocks instances.
     */
    private Packets() {
    }
}
