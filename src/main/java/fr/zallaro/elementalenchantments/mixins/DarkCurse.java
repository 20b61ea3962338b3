/*
 * Raises the damage an entity takes while it wears the dark curse at night. checkArmor runs after
 * each setSyncedArmorStack call and stores in hasDarkCurse whether any stack in field_6248 carries
 * the enchantment. modifyDmg reads that stored flag each time damage is called and scales the
 * incoming amount, so the bonus follows the most recent armor update rather than a fresh scan.
 */
package fr.zallaro.elementalenchantments.mixins;

import fr.zallaro.elementalenchantments.ElementalEnchantments;
import fr.zallaro.elementalenchantments.ElementalEnchantmentsClient;
import fr.zallaro.elementalenchantments.config.ConfigWLib;
import fr.zallaro.elementalenchantments.data.enchantment.DarkCurseEnchantment;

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
abstract class DarkCurse extends class_1297 {

    @Shadow
    @Final
    private class_2371<class_1799> field_6248;

    @Unique
    private boolean hasDarkCurse;

    protected DarkCurse(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Inject(method = "setSyncedArmorStack", at = @At("TAIL"))
    private void checkArmor(class_1304 slot, class_1799 armor, CallbackInfo ci) {
        // Gets the enchantment registry from the world's registry manager (orElseThrow fails if it
        // is absent) and resolves DarkCurseEnchantment.IDENTIFIER; if no entry exists the flag is
        // left unchanged. Every stack in field_6248 is scanned, not just the slot passed in, so
        // removing one cursed piece keeps the flag true while another is still worn.
        method_37908().method_30349().method_46759(class_7924.field_41265).orElseThrow()
                .method_10223(DarkCurseEnchantment.IDENTIFIER)
                .ifPresent(enchantment -> hasDarkCurse =
                        field_6248.stream().anyMatch(itemStack -> class_1890.method_8225(enchantment, itemStack) != 0));
    }

    /**
     * Replaces the float argument at index 3, which is the amount after the world and source
     * arguments, before the body of damage reads it.
     */
    @ModifyVariable(method = "damage", at = @At("HEAD"), argsOnly = true, index = 3)
    private float modifyDmg(float value) {
        // Divisor for the bonus: the configured value when isMidnightEnabled() is true, else 3.
        float darkCursePowerNerf = ElementalEnchantments.isMidnightEnabled() ? ConfigWLib.darkCursePowerNerf : 3f;

        class_1937  world   = method_37908();
        // When field_9236 is true, the night check uses the cached state in
        // ElementalEnchantmentsClient instead of asking the world.
        boolean isNight = world.field_9236 ? ElementalEnchantmentsClient.getIsServerNight() : world.method_23886();
        if (isNight && hasDarkCurse) {
            // Adds value divided by the divisor: with the default 3, 6 damage becomes 6 + 2 = 8,
            // and a 0 amount stays 0.
            return value + value / darkCursePowerNerf;
        }
        return value;
    }
}
