/*
 * Runs the mod's common setup once at load. It checks whether MidnightLib is present and only then
 * registers ConfigWLib with it and sets a static flag. Other code reads that flag through
 * isMidnightEnabled before touching config values. Setup then registers effects, the armor event
 * and packets.
 */
package fr.zallaro.elementalenchantments;

import eu.midnightdust.lib.config.MidnightConfig;

import fr.zallaro.elementalenchantments.config.ConfigWLib;
import fr.zallaro.elementalenchantments.events.ArmorEquipped;
import fr.zallaro.elementalenchantments.registry.EnchantmentEffects;
import fr.zallaro.elementalenchantments.registry.Packets;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ElementalEnchantments implements ModInitializer {	
	public static final String TAG = "elementalenchantments";
	public static final Logger LOGGER = LoggerFactory.getLogger(TAG);

	/**
	 * Static and written only in onInitialize, so calls to isMidnightEnabled made before that
	 * report false.
	 */
	private static boolean midnightEnabled = false;

	/**
	 * Determines whether MidnightLib (used for getting mod settings) is loaded.
	 */
	public static boolean isMidnightEnabled() {
		return midnightEnabled;
	}

	@Override
	public void onInitialize() {
		if(FabricLoader.getInstance().isModLoaded("midnightlib")) {
			MidnightConfig.init(TAG, ConfigWLib.class);
			midnightEnabled = true;
		}
			
		EnchantmentEffects.register();
		ArmorEquipped.register();
		Packets.register();
	}
}
