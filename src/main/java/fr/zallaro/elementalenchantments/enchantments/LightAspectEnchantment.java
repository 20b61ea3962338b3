/*
 * Defines an entry that cannot be combined with DarkAspectEnchantment. Its method_8189 hook runs
 * only when method_8192 accepts the user's method_6047 item and the target's world reports
 * method_23886. It then calls method_7970 on that item with an amount derived from the user's
 * class_5134.field_23721 attribute and plays a sound at the target.
 */
package fr.zallaro.elementalenchantments.enchantments;

import fr.zallaro.elementalenchantments.ElementalEnchantments;
import fr.zallaro.elementalenchantments.config.ConfigWLib;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3489;
import net.minecraft.class_5134;
import net.minecraft.class_7699;

public class LightAspectEnchantment extends class_1887 {
    public static final String TAG = "light_aspect";
    private static class_1887.class_9427 getEnchantmentProperties() {
        // The third argument is read from class_1893.field_9124 at construction.
        // WindAspectEnchantment builds its properties from identical numbers apart from the
        // class_3489 tag.
        return new class_1887.class_9427(
                class_3489.field_50108,
                Optional.of(class_3489.field_50108),
                class_1893.field_9124.method_58445(),
                2,
                new class_1887.class_9426(10, 20),
                new class_1887.class_9426(60,20),
                4,
                class_7699.method_45397(),
                new class_1304[]{class_1304.field_6173});
    }
    public LightAspectEnchantment() {
        super(getEnchantmentProperties());
    }
    protected boolean method_8180(class_1887 other) {
        return !(other instanceof DarkAspectEnchantment) && super.method_8180(other);
    }

    public void method_8189(class_1309 user, class_1297 target, int level)
    {
        class_1799 usedItem = user.method_6047();

        if(method_8192(usedItem))
        {
            double baseDamage;

            // The attribute is read from the user, not the target, and multiplied by level; a
            // value of 7.0 at level 2 gives 14.0.
            if(user.method_6127().method_45331(class_5134.field_23721))
            {
                baseDamage = user.method_45325(class_5134.field_23721) * level;
            }
            else
            {
                // Fallback for when the user's attribute container lacks the attribute. With 5.0
                // the item receives 5 / 3 = 1.
                baseDamage = 5.D;
                ElementalEnchantments.LOGGER.warn("Failed to fetch the GENERIC_ATTACK_DAMAGE attribute on the targeted entity. Falling back to 5.0 for the weapon durability damage.");
            }
            if(target.method_37908().method_23886())
            {
                // The cast binds before the division, so the amount is the truncated value divided
                // by 3 as integers: 14.0 gives 4, and any base below 3 gives 0.
                usedItem.method_7970((int) baseDamage / 3, user, class_1304.field_6173);
                boolean soundEffects = ElementalEnchantments.isMidnightEnabled() ? ConfigWLib.soundEffects : true;
                if(soundEffects) {
                    // The sound plays only where field_9236 is false, at the target's block
                    // position with volume 0.75 and pitch 1.0.
                    if(!target.method_37908().field_9236) target.method_37908().method_8396(null, target.method_24515(), class_3417.field_14663, class_3419.field_15254, 0.75f, 1.0f);
                }
            }
        }

        // Reached on every call, including when method_8192 rejects the item.
        super.method_8189(user, target, level);
    }
}
