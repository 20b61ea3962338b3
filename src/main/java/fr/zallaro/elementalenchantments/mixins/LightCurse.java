/*
 * Raises the damage an entity takes while it wears the light curse during the day. checkArmor
 * stores in hasLightCurse whether any stack in field_6248 carries the enchantment, after each
 * setSyncedArmorStack call. modifyDmg uses that flag at the head of damage to scale the incoming
 * amount. The result follows whichever armor update ran last.
 */
package fr.zallaro.elementalenchantments.mixins;

import fr.zallaro.elementalenchantments.ElementalEnchantments;
import fr.zallaro.elementalenchantments.ElementalEnchantmentsClient;
import fr.zallaro.elementalenchantments.config.ConfigWLib;
import fr.zallaro.elementalenchantments.data.enchantment.LightCurseEnchantment;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LightCurse extends class_1297 {

    @Shadow
    @Final
    private class_2371<class_1799> field_6248;

    @Unique
    private boolean hasLightCurse;

    protected LightCurse(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Inject(method = "setSyncedArmorStack", at = @At("TAIL"))
    private void checkArmor(class_1304 slot, class_1799 armor, CallbackInfo ci) {
        // Needs the enchantment registry in the world's registry manager (orElseThrow fails
        // otherwise) and LightCurseEnchantment.IDENTIFIER in it; without the entry the flag keeps
        // its value. All stacks are scanned, so one cursed piece anywhere in field_6248 is enough.
        method_37908().method_30349().method_46759(class_7924.field_41265).orElseThrow()
                .method_10223(LightCurseEnchantment.IDENTIFIER)
                .ifPresent(enchantment -> hasLightCurse =
                        field_6248.stream().anyMatch(itemStack -> class_1890.method_8225(enchantment, itemStack) != 0));
    }

    /**
     * Rewrites the damage amount, the float at index 3, before damage uses it.
     */
    @ModifyVariable(method = "damage", at = @At("HEAD"), argsOnly = true, index = 3)
    private float modifyDmg(float value) {
        // Uses the configured divisor when isMidnightEnabled() is true, else 3.
        float lightCursePowerNerf = ElementalEnchantments.isMidnightEnabled() ? ConfigWLib.lightCursePowerNerf : 3f;

        class_1937  world  = method_37908();
        // On the side where field_9236 is true, the client cache supplies the day state instead of
        // the world.
        boolean isDay = world.field_9236 ? ElementalEnchantmentsClient.getIsServerDay() : world.method_8530();
        if (isDay && hasLightCurse) {
            // Adds value divided by the divisor: with the default 3, 9 damage becomes 9 + 3 = 12.
            return value + value / lightCursePowerNerf;
        }
        return value;
    }
}
