/*
 * Defines an entry for which method_8195 answers true. Its properties are fixed when it is
 * constructed. Its method_8178 hook emits a burst of particles around the user and then defers to
 * the superclass. The particle toggle follows ConfigWLib.particles only when
 * ElementalEnchantments.isMidnightEnabled() reports true; otherwise particles are always shown.
 */
package fr.zallaro.elementalenchantments.enchantments;

import fr.zallaro.elementalenchantments.ElementalEnchantments;
import fr.zallaro.elementalenchantments.config.ConfigWLib;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1887;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3489;
import net.minecraft.class_7699;
import net.minecraft.server.MinecraftServer;

public class FrostCurseEnchantment extends class_1887 {
    public static final String TAG = "frost_curse";
    /**
     * Uses the same tag, numbers and four slot constants as LightCurseEnchantment, so only the
     * compatibility rule and hook behaviour tell the two apart.
     */
    private static class_1887.class_9427 getEnchantmentProperties() {
        return new class_1887.class_9427(
                class_3489.field_48303,
                Optional.of(class_3489.field_48303),
                1,
                1,
                new class_1887.class_9426(10, 0),
                new class_1887.class_9426(30,0),
                8,
                class_7699.method_45397(),
                new class_1304[]{class_1304.field_6166, class_1304.field_6172, class_1304.field_6174, class_1304.field_6169});
    }
    public FrostCurseEnchantment() {
        super(getEnchantmentProperties());
    }
    /**
     * Any FireCurseEnchantment or ElecCurseEnchantment instance is rejected outright, and only
     * other entries reach the superclass check.
     */
    protected boolean method_8180(class_1887 other) {
        return !(other instanceof FireCurseEnchantment) && !(other instanceof ElecCurseEnchantment) && super.method_8180(other);
    }
    public void method_8178(class_1309 user, class_1297 attacker, int level) {
        boolean particles = ElementalEnchantments.isMidnightEnabled() ? ConfigWLib.particles : true;
        if(particles) {
            // Particles are spawned only where field_9236 is false. The server and the class_3218
            // matching the user's world key are then looked up, and a null at either step skips
            // the effect silently.
            if(!user.method_37908().field_9236) {
                MinecraftServer srv = user.method_5682();
                if(srv != null) {
                    class_3218 world = srv.method_3847(user.method_37908().method_27983());

                    if(world != null) {
                        // Fifteen particles are centred on the user's position, with offsets of
                        // 0.3, 0.5 and 0.3 on x, y and z and a speed of 0.04.
                        world.method_14199(class_2398.field_28013, user.method_23317(), user.method_23318(), user.method_23321(), 15, 0.3D, 0.5D, 0.3D, 0.04D);
                    }
                }
            }
        }
        // Runs on every call, whether or not particles were shown.
        super.method_8178(user, attacker, level);
    }
    public boolean method_8195() {
        return true;
    }
}
