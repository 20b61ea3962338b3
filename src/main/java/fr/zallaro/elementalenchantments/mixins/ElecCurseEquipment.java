/*
 * Refuses an armor item's use while the world is thundering if the piece in the slot it would fill
 * carries the electric-curse prevent component. The injector runs at the head of every item's use.
 * It skips non-armor items and cases where the removal gate is off. When it blocks, the user gets
 * a translated message and use returns a fixed result without running the item's logic.
 */
package fr.zallaro.elementalenchantments.mixins;

import fr.zallaro.elementalenchantments.ElementalEnchantmentsClient;
import fr.zallaro.elementalenchantments.Utils;
import fr.zallaro.elementalenchantments.enchantments.components.ElecCursePreventArmorChange;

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
abstract class ElecCurseEquipment {
    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void blockArmorSwap(class_1937 world, class_1657 user, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        // Only class_1738 items go on, because the mixin is applied to the base item class.
        if (!((Object)this instanceof class_1738)) return;

        // The gate comes from the client's cached copy of the server setting or from Utils on the
        // server, so prediction and result match.
        boolean blockArmorRemove = world.field_9236 ? ElementalEnchantmentsClient.isCursedArmorRemovalPrevented() : Utils.isServerArmorRemovalPrevented();
        if (!blockArmorRemove) return;

        class_1799 itemStack = user.method_5998(hand);
        // The component is checked on the stack already equipped in the target slot, which is the
        // one the swap would remove.
        class_1304 equipmentSlot = user.method_32326(itemStack);
        class_1799 equippedItemStack = user.method_6118(equipmentSlot);
        // The client uses the cached server thunder state rather than its own world's weather.
        boolean isThundering = world.field_9236 ? ElementalEnchantmentsClient.getIsServerThundering() : world.method_8546();
        // All three must hold: the equipped piece has the component, method_7337 is false, and it
        // is thundering.
        if (class_1890.method_60142(equippedItemStack, ElecCursePreventArmorChange.getComponentType())
                && !user.method_7337() && isThundering) {
            user.method_7353(class_2561.method_43471("enchantment.elementalenchantments.curse_armor_change_blocked"), true);
            // Setting a return value cancels the rest of use.
            cir.setReturnValue(class_1269.field_5814);
        }
    }
}
