/*
 * Defines an entry whose method_8189 hook passes the target's method_5762 a vector pointing from
 * the target toward the user. The vector is scaled by level and divided by a configurable divisor.
 * The hook then sets field_6037 on the target and plays a sound at the user.
 */
package fr.zallaro.elementalenchantments.enchantments;

import fr.zallaro.elementalenchantments.ElementalEnchantments;
import fr.zallaro.elementalenchantments.config.ConfigWLib;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3489;
import net.minecraft.class_7699;

public class WindAspectEnchantment extends class_1887 {
    public static final String TAG = "wind_aspect";
    private static class_1887.class_9427 getEnchantmentProperties() {
        return new class_1887.class_9427(
                class_3489.field_50107,
                Optional.of(class_3489.field_50107),
                class_1893.field_9124.method_58445(),
                2,
                new class_1887.class_9426(10, 20),
                new class_1887.class_9426(60,20),
                4,
                class_7699.method_45397(),
                new class_1304[]{class_1304.field_6173});
    }
    public WindAspectEnchantment() {
        super(getEnchantmentProperties());
    }
    @Override
    protected boolean method_8180(class_1887 other) {
        // class_1893.field_9124 is excluded by identity, while the two aspect classes are excluded
        // by type. The same field_9124 also supplies the third property argument above.
        return (other != class_1893.field_9124) && (!(other instanceof FrostAspectEnchantment)) && (!(other instanceof EarthAspectEnchantment)) && super.method_8180(other);
    }
    public void method_8189(class_1309 user, class_1297 target, int level) {
        // The divisor is 15.0 unless the Midnight check is on, in which case
        // ConfigWLib.windAspectPowerNerf is used.
        double windAspectPowerNerf = ElementalEnchantments.isMidnightEnabled() ? ConfigWLib.windAspectPowerNerf : 15.D;
        // Each axis is (user − target) / divisor × level, so the vector grows with distance. For
        // example, user x 10, target x 13, divisor 15 and level 2 give −0.4.
        double xPow = ((user.method_23317() - target.method_23317()) / windAspectPowerNerf) * level;
        double yPow = ((user.method_23318() - target.method_23318()) / windAspectPowerNerf) * level;
        double zPow = ((user.method_23321() - target.method_23321()) / windAspectPowerNerf) * level;

        target.method_5762(xPow, yPow, zPow);
        // Set after the method_5762 call on every invocation, even when all three components are
        // zero.
        target.field_6037 = true;


        boolean soundEffects = ElementalEnchantments.isMidnightEnabled() ? ConfigWLib.soundEffects : true;
        if(soundEffects) {
            if(!user.method_37908().field_9236) {
                // Volume 0.5 and pitch 2.0, at the user's block position; no server or world
                // lookup is made here, unlike in WindCurseEnchantment.
                user.method_37908().method_8396(null, user.method_24515(), class_3417.field_14550, class_3419.field_15248, 0.5f, 2.0f);
            }
        }
        super.method_8189(user, target, level);
    }
}
