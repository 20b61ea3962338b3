package fr.zallaro.elementalenchantments.mixins;

import fr.zallaro.elementalenchantments.ElementalEnchantmentsClient;
import fr.zallaro.elementalenchantments.Utils;
import fr.zallaro.elementalenchantments.enchantments.components.FireCursePreventArmorChange;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Uses the same swap check as the other curses, but blocks while the user's method_5809 is true.
 */
@Mixin(class_1792.class)
abstract class FireCurseEquipment {
    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void blockArmorSwap(class_1937 world, class_1657 user, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        if (!((Object)this instanceof class_1738)) return;

        // When field_9236 is set, ElementalEnchantmentsClient decides. Otherwise Utils decides.
        boolean blockArmorRemove = world.field_9236 ? ElementalEnchantmentsClient.isCursedArmorRemovalPrevented() : Utils.isServerArmorRemovalPrevented();
        if (!blockArmorRemove) return;

        // The worn stack in the held item's slot is the one tested, so a cursed piece cannot be
        // swapped out.
        class_1799 itemStack = user.method_5998(hand);
        class_1304 equipmentSlot = user.method_32326(itemStack);
        class_1799 equippedItemStack = user.method_6118(equipmentSlot);
        // Creative-style users pass through while method_7337 is true.
        if (class_1890.method_60142(equippedItemStack, FireCursePreventArmorChange.getComponentType())
                && !user.method_7337() && user.method_5809()) {
            user.method_7353(class_2561.method_43471("enchantment.elementalenchantments.curse_armor_change_blocked"), true);
            // The returned value cancels use, and the player sees the shared blocked message.
            cir.setReturnValue(class_1269.field_5814);
        }
    }
}
