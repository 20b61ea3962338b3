/*
 * Defines an entry for which method_8195 answers true. Its method_8178 hook acts only while the
 * user's world reports method_23886. It then walks the stacks returned by method_8185(user), calls
 * method_7970 with -2 on each qualifying one, and plays a sound at the user's block position.
 */
package fr.zallaro.elementalenchantments.enchantments;

import fr.zallaro.elementalenchantments.ElementalEnchantments;
import fr.zallaro.elementalenchantments.config.ConfigWLib;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1887;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3489;
import net.minecraft.class_7699;

public class LightCurseEnchantment extends class_1887 {
    public static final String TAG = "light_curse";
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
    public LightCurseEnchantment() {
        super(getEnchantmentProperties());
    }
    protected boolean method_8180(class_1887 other) {
        // Only DarkCurseEnchantment is excluded by type; every other entry goes on to the
        // superclass check.
        return !(other instanceof DarkCurseEnchantment) && super.method_8180(other);
    }
    public void method_8178(class_1309 user, class_1297 attacker, int level) {
        if(user.method_37908().method_23886()) {
            // Negative damage repairs each damaged equipped item
            method_8185(user).forEach((equipmentSlot, itemStack) -> {
                // A stack qualifies only if method_7963 is true and method_7919 is strictly below
                // method_7936. For example, 10 against 250 qualifies, while 250 against 250 is
                // left untouched.
                if (itemStack.method_7963() && itemStack.method_7919()
                        < itemStack.method_7936())
                    itemStack.method_7970(-2, user, null);
            });
            // Follows the same toggle rule as the particles in FrostCurseEnchantment: the config
            // is consulted only when isMidnightEnabled() is true.
            boolean soundEffects = ElementalEnchantments.isMidnightEnabled() ? ConfigWLib.soundEffects : true;
            if(soundEffects) {
                if(!user.method_37908().field_9236) {
                    user.method_37908().method_8396(null, user.method_24515(), class_3417.field_26940, class_3419.field_15254, 0.75f, 1.0f);
                }
            }
        }
        // Called on every invocation, including when method_23886 is false and no stack is
        // touched.
        super.method_8178(user, attacker, level);
    }
    public boolean method_8195() {
        return true;
    }
}
