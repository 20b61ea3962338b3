/*
 * Refuses an armor item's use when the piece already in the matching slot carries the dark-curse
 * prevent component and it is not day. The injector runs at the start of every item's use method.
 * It returns at once for non-armor items or when the removal gate is off. Otherwise it cancels
 * with a fixed result and sends the user a translated message.
 */
package fr.zallaro.elementalenchantments.mixins;

import fr.zallaro.elementalenchantments.ElementalEnchantmentsClient;
import fr.zallaro.elementalenchantments.Utils;
import fr.zallaro.elementalenchantments.enchantments.components.DarkCursePreventArmorChange;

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

@Mixin(class_1792.class)
abstract class DarkCurseEquipment {
    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void blockArmorSwap(class_1937 world, class_1657 user, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        // The mixin targets every item, so only class_1738 instances continue past this check.
        if (!((Object)this instanceof class_1738)) return;

        // The client reads the setting cached from the server, while the server asks Utils, so
        // both sides apply the same gate.
        boolean blockArmorRemove = world.field_9236 ? ElementalEnchantmentsClient.isCursedArmorRemovalPrevented() : Utils.isServerArmorRemovalPrevented();
        if (!blockArmorRemove) return;

        class_1799 itemStack = user.method_5998(hand);
        // Resolves the slot the held stack would go into and reads the stack currently in that
        // slot; the curse component is checked on that equipped stack, not on the held one.
        class_1304 equipmentSlot = user.method_32326(itemStack);
        class_1799 equippedItemStack = user.method_6118(equipmentSlot);
        // On the client the cached server day state is used, so the client's decision follows the
        // server's time of day.
        boolean isDay = world.field_9236 ? ElementalEnchantmentsClient.getIsServerDay() : world.method_8530();
        // Blocks only when all three hold: the equipped piece has the component, method_7337 is
        // false for the user, and it is not day.
        if (class_1890.method_60142(equippedItemStack, DarkCursePreventArmorChange.getComponentType())
                && !user.method_7337() && !isDay) {
            user.method_7353(class_2561.method_43471("enchantment.elementalenchantments.curse_armor_change_blocked"), true);
            // Setting a return value cancels use, so the item's own equip logic never runs for
            // this call.
            cir.setReturnValue(class_1269.field_5814);
        }
    }
}
