/*
 * Refuses an armor item's use outside the night when the piece in the slot it would fill carries
 * the light-curse prevent component. The injector runs at the head of every item's use and leaves
 * non-armor items and cases with the removal gate off untouched. When it blocks, it sends a
 * translated message and returns a fixed result in place of the item's own logic.
 */
package fr.zallaro.elementalenchantments.mixins;

import fr.zallaro.elementalenchantments.ElementalEnchantmentsClient;
import fr.zallaro.elementalenchantments.Utils;
import fr.zallaro.elementalenchantments.enchantments.components.LightCursePreventArmorChange;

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
abstract class LightCurseEquipment {
    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void blockArmorSwap(class_1937 world, class_1657 user, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        // The base item class is targeted, so only class_1738 instances reach the checks below.
        if (!((Object)this instanceof class_1738)) return;

        // The removal gate comes from the client's cached server setting or from Utils on the
        // server.
        boolean blockArmorRemove = world.field_9236 ? ElementalEnchantmentsClient.isCursedArmorRemovalPrevented() : Utils.isServerArmorRemovalPrevented();
        if (!blockArmorRemove) return;

        class_1799 itemStack = user.method_5998(hand);
        // Looks up the target slot of the held stack and reads the stack already equipped there;
        // that equipped stack is what the curse check uses.
        class_1304 equipmentSlot = user.method_32326(itemStack);
        class_1799 equippedItemStack = user.method_6118(equipmentSlot);
        // The client takes the night state from its server cache so its choice follows the
        // server's.
        boolean isNight = world.field_9236 ? ElementalEnchantmentsClient.getIsServerNight() : world.method_23886();
        // Blocks only when the equipped piece has the component, method_7337 is false, and it is
        // not night.
        if (class_1890.method_60142(equippedItemStack, LightCursePreventArmorChange.getComponentType())
                && !user.method_7337() && !isNight) {
            user.method_7353(class_2561.method_43471("enchantment.elementalenchantments.curse_armor_change_blocked"), true);
            // Setting a return value cancels use for this call.
            cir.setReturnValue(class_1269.field_5814);
        }
    }
}
