package fr.zallaro.elementalenchantments;

import fr.zallaro.elementalenchantments.network.ArmorRemovalPacket;
import fr.zallaro.elementalenchantments.network.ThunderPacket;
import fr.zallaro.elementalenchantments.network.TimePacket;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class ElementalEnchantmentsClient implements ClientModInitializer {
	/**
	 * These values are used until the server sends its first packets. Each receiver below
	 * overwrites them outright and keeps no history.
	 */
	private static boolean isServerDay = true;
	private static boolean isServerNight = false;
	private static boolean isServerThundering = false;
	/**
	 * Starts as true, matching the server-side default in Utils when MidnightLib is absent.
	 */
	private static boolean preventArmorRemoval = true;

	/**
	 * Returns whether the client is currently in day or not.
	 */
	public static boolean getIsServerDay() {
		return isServerDay;
	}

	/**
	 * Returns whether the client is currently in night or not.
	 */
	public static boolean getIsServerNight() {
		return isServerNight;
	}

	/**
	 * Returns whether a thunder storm is currently happening on the client.
	 */
	public static boolean getIsServerThundering() {
		return isServerThundering;
	}

	/**
	 * Returns whether the removal of cursed armor is prevented or not.
	 */
	public static boolean isCursedArmorRemovalPrevented() {
		return preventArmorRemoval;
	}

	@Override
	public void onInitializeClient() {
		// Day and night come from one packet and are always updated together, so they never mix
		// two server states.
		ClientPlayNetworking.registerGlobalReceiver(TimePacket.PAYLOAD_ID, (payload, context) -> {
			isServerDay = payload.isDay();
			isServerNight = payload.isNight();
		});

		ClientPlayNetworking.registerGlobalReceiver(ThunderPacket.PAYLOAD_ID, (payload, context) -> {
			isServerThundering = payload.isThundering();
		});

		ClientPlayNetworking.registerGlobalReceiver(ArmorRemovalPacket.PAYLOAD_ID, (payload, context) -> {
			preventArmorRemoval = payload.preventArmorRemoval();
		});
	}
}
