/*
 * Does for six elemental aspect enchantments what the curse holder does for the curses. Each is
 * instantiated once as a static constant at class load, and init passes each instance, keyed by a
 * class_2960 in the elementalenchantments namespace, to class_2378.method_10230 against
 * class_7923.field_41176.
 */
package fr.zallaro.elementalenchantments.registry;

import fr.zallaro.elementalenchantments.enchantments.DarkAspectEnchantment;
import fr.zallaro.elementalenchantments.enchantments.EarthAspectEnchantment;
import fr.zallaro.elementalenchantments.enchantments.ElecAspectEnchantment;
import fr.zallaro.elementalenchantments.enchantments.FrostAspectEnchantment;
import fr.zallaro.elementalenchantments.enchantments.LightAspectEnchantment;
import fr.zallaro.elementalenchantments.enchantments.WindAspectEnchantment;

import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class Enchantments {
    /**
     * Not instantiable; only the static members are used.
     */
    private Enchantments() {
    }

    public static final class_1887 FROST_ASPECT = new FrostAspectEnchantment();
    public static final class_1887 WIND_ASPECT = new WindAspectEnchantment();
    public static final class_1887 EARTH_ASPECT = new EarthAspectEnchantment();
    public static final class_1887 DARK_ASPECT = new DarkAspectEnchantment();
    public static final class_1887 LIGHT_ASPECT = new LightAspectEnchantment();
    public static final class_1887 ELEC_ASPECT = new ElecAspectEnchantment();

    /**
     * Ids follow the pattern element_aspect, so FROST_ASPECT becomes
     * elementalenchantments:frost_aspect. Calls are ordered by path, not by field declaration. The
     * _aspect suffix keeps these paths apart from the _curse paths passed with the same
     * class_7923.field_41176.
     */
    public static void init() {
        class_2378.method_10230(class_7923.field_41176, new class_2960("elementalenchantments", "dark_aspect"), DARK_ASPECT);
        class_2378.method_10230(class_7923.field_41176, new class_2960("elementalenchantments", "earth_aspect"), EARTH_ASPECT);
        class_2378.method_10230(class_7923.field_41176, new class_2960("elementalenchantments", "elec_aspect"), ELEC_ASPECT);
        class_2378.method_10230(class_7923.field_41176, new class_2960("elementalenchantments", "frost_aspect"), FROST_ASPECT);
        class_2378.method_10230(class_7923.field_41176, new class_2960("elementalenchantments", "light_aspect"), LIGHT_ASPECT);
        class_2378.method_10230(class_7923.field_41176, new class_2960("elementalenchantments", "wind_aspect"), WIND_ASPECT);
    }
}
