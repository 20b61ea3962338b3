/*
 * Holds the mod's user-adjustable settings as public static fields managed through MidnightLib's
 * MidnightConfig, with each initializer serving as the default. Fields marked @Entry become
 * editable options, and each centered Comment field is a heading for the entries declared after
 * it.
 */
package fr.zallaro.elementalenchantments.config;

import eu.midnightdust.lib.config.MidnightConfig;

public class ConfigWLib extends MidnightConfig {
	/**
	 * Heading fields hold no setting; the annotation alone supplies the centered label.
	 */
	@Comment(centered = true)
	public static Comment general;
	@Entry
	public static boolean soundEffects = true;
	@Entry
	public static boolean particles = true;

	@Comment(centered = true)
	public static Comment sword;
	/**
	 * Slider entries stay within min and max, so this factor ranges from 0.01 to 1.
	 */
	@Entry(isSlider = true, min = 0.01, max = 1)
	public static double earthAspectPowerFactorPlayer = 0.175;
	@Entry(isSlider = true, min = 0.01, max = 1)
	public static double earthAspectPowerFactorEntity = 0.05;
	/**
	 * The same bounds apply to int fields, so this tick count ranges from 50 to 200.
	 */
	@Entry(isSlider = true, min = 50, max = 200)
	public static int frostAspectFrozenTickTime = 150;
	@Entry(isSlider = true, min = 1, max = 20)
	public static int windAspectPowerNerf = 15;
	@Entry(isSlider = true, min = 1, max = 2)
	public static double windCursePowerFactor = 1.25;
	@Comment(centered = true)
	public static Comment swordAndAxe;
	@Entry(isSlider = true, min = 1, max = 5)
	public static float darkAspectPowerNerf = 3;
	@Entry(isSlider = true, min = 1, max = 5)
	public static float lightAspectPowerNerf = 3;

	@Comment(centered = true)
	public static Comment bowAndCrossbow;
	@Entry(isSlider = true, min = 1, max = 2)
	public static double elecAspectSpeedNerf = 1.25;
	@Entry(isSlider = true, min = 1, max = 5)
	public static double elecAspectWPowerSpeedNerf = 2.0;
	@Entry(isSlider = true, min = 1, max = 6)
	public static float earthCurseDamage = 2.5f;

	@Comment(centered = true)
	public static Comment armor;
	/**
	 * Boolean entries without slider settings appear as on/off toggles.
	 */
	@Entry
	public static boolean preventArmorRemoval = true;
	@Entry(isSlider = true, min = 1, max = 5)
	public static float darkCursePowerNerf = 3;
	@Entry(isSlider = true, min = 1, max = 10)
	public static int fireCurseOnFireTime = 2;
	@Entry(isSlider = true, min = 100, max = 500)
	public static int frostCurseFrozenTickTime = 300;
	@Entry(isSlider = true, min = 1, max = 5)
	public static float lightCursePowerNerf = 3;
}
