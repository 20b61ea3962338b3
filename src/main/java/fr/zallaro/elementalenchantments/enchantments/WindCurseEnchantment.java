/*
 * Defines an entry for which method_8195 answers true. Its method_8189 hook passes method_5762 a
 * vector from the user toward the target, scaled by a configurable factor, and sets field_6037.
 * Then, where field_9236 is false, it emits particles and a sound at the target through the
 * server's class_3218 world. The particle and sound toggles are read separately, and each stays on
 * when the Midnight check is off.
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
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3489;
import net.minecraft.class_7699;
import net.minecraft.server.MinecraftServer;

public class WindCurseEnchantment extends class_1887 {
    public static final String TAG = "wind_curse";
    private static class_1887.class_9427 getEnchantmentProperties() {
        // Shares the class_3489.field_50107 tag with WindAspectEnchantment but uses the fixed
        // numbers of FrostCurseEnchantment and LightCurseEnchantment with a single slot.
        return new class_1887.class_9427(
                class_3489.field_50107,
                Optional.of(class_3489.field_50107),
                1,
                1,
                new class_1887.class_9426(10, 0),
                new class_1887.class_9426(30,0),
                8,
                class_7699.method_45397(),
                new class_1304[]{class_1304.field_6173});
    }
    public WindCurseEnchantment() {
        super(getEnchantmentProperties());
    }
    protected boolean method_8180(class_1887 other) {
        // Excludes class_1893.field_9121 by identity and WindAspectEnchantment by type before the
        // superclass check.
        return (other != class_1893.field_9121) && (!(other instanceof WindAspectEnchantment)) && super.method_8180(other);
    }
    public void method_8189(class_1309 user, class_1297 target, int level) {
        double windCursePowerFactor = ElementalEnchantments.isMidnightEnabled() ? ConfigWLib.windCursePowerFactor : 1.25D;
        // Each axis is (target − user) × factor, with no level term. For example, user x 10,
        // target x 12 and factor 1.25 give 2.5, opposite in sign to the WindAspectEnchantment
        // formula.
        double xPow = (target.method_23317() - user.method_23317()) * windCursePowerFactor;
        double yPow = (target.method_23318() - user.method_23318()) * windCursePowerFactor;
        double zPow = (target.method_23321() - user.method_23321()) * windCursePowerFactor;

        target.method_5762(xPow, yPow, zPow);
        target.field_6037 = true;
        // The push above always happens; only the particles and the sound depend on field_9236
        // being false and on non-null server and world lookups.
        if(!user.method_37908().field_9236) {
            MinecraftServer srv = user.method_5682();
            if(srv != null) {
                class_3218 world = srv.method_3847(user.method_37908().method_27983());
                if(world != null) {
                    boolean particles = ElementalEnchantments.isMidnightEnabled() ? ConfigWLib.particles : true;
                    if(particles) {
                        // Five particles at the target's position, with a y offset of 1, zero x
                        // and z offsets, and speed 1.0.
                        world.method_14199(class_2398.field_11204, target.method_23317(), target.method_23318(), target.method_23321(), 5, 0.D, 1.D, 0.D, 1.D);
                    }

                    boolean soundEffects = ElementalEnchantments.isMidnightEnabled() ? ConfigWLib.soundEffects : true;
                    if(soundEffects) {
                        // Unlike in WindAspectEnchantment, the sound comes from the looked-up
                        // world and is centred on the target's block position.
                        world.method_8396(null, target.method_24515(), class_3417.field_14550, class_3419.field_15248, 0.5f, 2.0f);
                    }
                }
            }
        }
        // Runs after the effects on every call, whether or not the lookups succeeded.
        super.method_8189(user, target, level);
    }
    public boolean method_8195() {
        return true;
    }
}
