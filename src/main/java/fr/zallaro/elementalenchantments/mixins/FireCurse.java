/*
 * Keeps an entity burning longer when it is hit while already on fire and wearing the fire curse.
 * checkArmor recomputes hasFireCurse after every setSyncedArmorStack call by scanning all stacks
 * in field_6248. applyFire reads that flag at the start of damage on the server world passed in.
 * It then extends the burn and spawns particles, so the effect depends on the last armor update
 * having run.
 */
package fr.zallaro.elementalenchantments.mixins;

import fr.zallaro.elementalenchantments.ElementalEnchantments;
import fr.zallaro.elementalenchantments.config.ConfigWLib;
import fr.zallaro.elementalenchantments.data.enchantment.FireCurseEnchantment;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class FireCurse extends class_1297 {

    @Shadow
    @Final
    private class_2371<class_1799> field_6248;

    @Unique
    private boolean hasFireCurse;

    @Shadow
    protected abstract class_1799 method_30125(class_1304 slot);

    protected FireCurse(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Inject(method = "setSyncedArmorStack", at = @At("TAIL"))
    private void checkArmor(class_1304 slot, class_1799 armor, CallbackInfo ci) {
        // Returns early if an earlier injector at this point already cancelled the call.
        if (ci.isCancelled()) return;
        // Resolves FireCurseEnchantment.IDENTIFIER in the world's enchantment registry
        // (orElseThrow fails if the registry is absent). The flag is true when any stack in
        // field_6248 has a nonzero level, and it is left unchanged if the entry is missing.
        method_37908().method_30349().method_46759(class_7924.field_41265).orElseThrow()
                .method_10223(FireCurseEnchantment.IDENTIFIER)
                .ifPresent(enchantment -> hasFireCurse =
                        field_6248.stream().anyMatch(itemStack -> class_1890.method_8225(enchantment, itemStack) != 0));
    }

    /**
     * Runs before the damage is applied, on every hit regardless of source or amount.
     */
    @Inject(method = "damage", at = @At("HEAD"))
    private void applyFire(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        if (cir.isCancelled()) return;
        // The curse only adds to a burn that is already active (method_5809); it never sets an
        // unburned entity alight.
        if (method_5809()) {
            if (hasFireCurse) {
                // Passes the configured time when isMidnightEnabled() is true, otherwise 2, on
                // each such hit.
                method_5639(ElementalEnchantments.isMidnightEnabled() ? ConfigWLib.fireCurseOnFireTime : 2);
                // Particles go through the server world given to damage, so no side check is
                // needed here.
                world.method_65096(class_2398.field_27783,
                        this.method_23317(), this.method_23319(), this.method_23321(),
                        3, 0, -1, 0, 0.1);
            }
        }
    }
}
