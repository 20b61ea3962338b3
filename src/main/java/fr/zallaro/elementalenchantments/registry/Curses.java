/*
 * Holds one shared instance of each of seven elemental curse enchantment classes and, when init is
 * called, hands each one to class_2378.method_10230 against class_7923.field_41176 under an id in
 * the elementalenchantments namespace. The instances are created when the class is first loaded,
 * so they already exist before init runs. The objects passed in are these same constants, so other
 * code can refer to them directly.
 */
package fr.zallaro.elementalenchantments.registry;

import fr.zallaro.elementalenchantments.enchantments.DarkCurseEnchantment;
import fr.zallaro.elementalenchantments.enchantments.EarthCurseEnchantment;
import fr.zallaro.elementalenchantments.enchantments.ElecCurseEnchantment;
import fr.zallaro.elementalenchantments.enchantments.FireCurseEnchantment;
import fr.zallaro.elementalenchantments.enchantments.FrostCurseEnchantment;
import fr.zallaro.elementalenchantments.enchantments.LightCurseEnchantment;
import fr.zallaro.elementalenchantments.enchantments.WindCurseEnchantment;

import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class Curses {
    /**
     * Private so the class serves only as a holder of static constants and is never instantiated.
     */
    private Curses() {
    }

    public static final class_1887 WIND_CURSE = new WindCurseEnchantment();
    public static final class_1887 EARTH_CURSE = new EarthCurseEnchantment();
    public static final class_1887 DARK_CURSE = new DarkCurseEnchantment();
    public static final class_1887 ELEC_CURSE = new ElecCurseEnchantment();
    public static final class_1887 FIRE_CURSE = new FireCurseEnchantment();
    public static final class_1887 FROST_CURSE = new FrostCurseEnchantment();
    public static final class_1887 LIGHT_CURSE = new LightCurseEnchantment();

    /**
     * Pairs each constant with a lowercase path such as dark_curse, giving
     * elementalenchantments:dark_curse. Calls run in alphabetical path order rather than field
     * order. Each call uses a fixed id, so a second call to init repeats the same ids.
     */
    public static void init() {
        class_2378.method_10230(class_7923.field_41176, new class_2960("elementalenchantments", "dark_curse"), DARK_CURSE);
        class_2378.method_10230(class_7923.field_41176, new class_2960("elementalenchantments", "earth_curse"), EARTH_CURSE);
        class_2378.method_10230(class_7923.field_41176, new class_2960("elementalenchantments", "elec_curse"), ELEC_CURSE);
        class_2378.method_10230(class_7923.field_41176, new class_2960("elementalenchantments", "fire_curse"), FIRE_CURSE);
        class_2378.method_10230(class_7923.field_41176, new class_2960("elementalenchantments", "frost_curse"), FROST_CURSE);
        class_2378.method_10230(class_7923.field_41176, new class_2960("elementalenchantments", "light_curse"), LIGHT_CURSE);
        class_2378.method_10230(class_7923.field_41176, new class_2960("elementalenchantments", "wind_curse"), WIND_CURSE);
    }
}
