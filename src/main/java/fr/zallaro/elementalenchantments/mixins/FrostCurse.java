/*
 * Keeps the frozen state going on entities that wear the frost curse. checkArmor refreshes
 * hasFrostCurse after every setSyncedArmorStack call by scanning all stacks in field_6248.
 * applyFreeze checks that flag at the start of every tick and, once method_32312() exceeds 1,
 * calls method_32317 again. Because of this, the effect is reapplied on every tick instead of
 * once.
 */
package fr.zallaro.elementalenchantments.mixins;

import fr.zallaro.elementalenchantments.ElementalEnchantments;
import fr.zallaro.elementalenchantments.config.ConfigWLib;
import fr.zallaro.elementalenchantments.data.enchantment.FrostCurseEnchantment;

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

@Mixin(class_1309.class)
public abstract class FrostCurse extends class_1297 {

    @Shadow
    @Final
    private class_2371<class_1799> field_6248;

    @Unique
    private boolean hasFrostCurse;

    protected FrostCurse(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Inject(method = "setSyncedArmorStack", at = @At("TAIL"))
    private void checkArmor(class_1304 slot, class_1799 armor, CallbackInfo ci) {
        // Skips the scan if a prior injector cancelled the call.
        if (ci.isCancelled()) return;
        // Looks up FrostCurseEnchantment.IDENTIFIER in the world's enchantment registry, which
        // must exist or orElseThrow fails. The flag becomes true if any stack in field_6248 has a
        // nonzero level, and is untouched when the entry is absent.
        method_37908().method_30349().method_46759(class_7924.field_41265).orElseThrow()
                .method_10223(FrostCurseEnchantment.IDENTIFIER)
                .ifPresent(enchantment -> hasFrostCurse =
                        field_6248.stream().anyMatch(itemStack -> class_1890.method_8225(enchantment, itemStack) != 0));
    }

    /**
     * Runs at the head of tick on every side, so both client and server worlds reach this code.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void applyFreeze(CallbackInfo ci) {
        if (ci.isCancelled()) return;
        // Nothing happens until method_32312() is above 1, so a value of 0 or 1 never triggers the
        // curse.
        if (method_32312() > 1) {
            if (hasFrostCurse) {
                // Passes the configured tick time when isMidnightEnabled() is true, else 300, on
                // every qualifying tick.
                method_32317(ElementalEnchantments.isMidnightEnabled() ? ConfigWLib.frostCurseFrozenTickTime : 300);
                // Particles need a class_3218, so on other worlds only the freeze call above runs.
                if (method_37908() instanceof class_3218 serverWorld) {
                    serverWorld.method_65096(class_2398.field_28013,
                            this.method_23317(), this.method_23319(), this.method_23321(),
                            1, 0, -1, 0, 0.1);
                }
            }
        }
    }
}
