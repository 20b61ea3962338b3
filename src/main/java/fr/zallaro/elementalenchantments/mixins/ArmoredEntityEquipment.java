/*
 * Stops an equippable item from being swapped into an armor slot while the piece already worn
 * there is held on by its curse. At the head of Equippable.swapWithEquipmentSlot, the current
 * occupant of the target slot is tested with the same day, night, fire, freeze and thunder rules
 * as the armor-slot pickup check. A blocked swap returns FAIL before vanilla runs and shows an
 * overlay message.
 */
package fr.zallaro.elementalenchantments.mixins;

import fr.zallaro.elementalenchantments.ElementalEnchantmentsClient;
import fr.zallaro.elementalenchantments.Utils;
import fr.zallaro.elementalenchantments.enchantments.components.DarkCursePreventArmorChange;
import fr.zallaro.elementalenchantments.enchantments.components.ElecCursePreventArmorChange;
import fr.zallaro.elementalenchantments.enchantments.components.FireCursePreventArmorChange;
import fr.zallaro.elementalenchantments.enchantments.components.FrostCursePreventArmorChange;
import fr.zallaro.elementalenchantments.enchantments.components.LightCursePreventArmorChange;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Equippable.class)
abstract class ArmoredEntityEquipment {
    @Inject(method = "swapWithEquipmentSlot", at = @At("HEAD"), cancellable = true)
    private void blockArmorSwap(ItemStack stack, Player player, CallbackInfoReturnable<InteractionResult> cir) {
        Level world = player.level();
        boolean blockArmorRemove = world.isClientSide() ? ElementalEnchantmentsClient.isCursedArmorRemovalPrevented() : Utils.isServerArmorRemovalPrevented();
        // When blocking is off the swap goes ahead untouched; the switch comes from
        // ElementalEnchantmentsClient on the client and from Utils on the server.
        if (!blockArmorRemove) return;
        // The slot comes from the stack being equipped, whichever hand holds it.
        EquipmentSlot equipmentSlot = player.getEquipmentSlotForItem(stack);
        // The item tested is the one being replaced, not the stack in hand, since the worn piece
        // is what would come off.
        ItemStack equippedItemStack = player.getItemBySlot(equipmentSlot);
        boolean isDay = world.isClientSide() ? ElementalEnchantmentsClient.getIsServerDay() : world.isBrightOutside();
        boolean isNight = world.isClientSide() ? ElementalEnchantmentsClient.getIsServerNight() : world.isDarkOutside();
        boolean isThundering = world.isClientSide() ? ElementalEnchantmentsClient.getIsServerThundering() : world.isThundering();

        // A check fails only when the worn piece has that curse's prevent-armor-change component
        // and its condition is on, such as thunder for the electric curse or the player burning
        // for the fire curse.
        boolean canRemoveLightCurse = !EnchantmentHelper.has(equippedItemStack, LightCursePreventArmorChange.getComponentType()) || isNight;
        boolean canRemoveDarkCurse = !EnchantmentHelper.has(equippedItemStack, DarkCursePreventArmorChange.getComponentType()) || isDay;
        boolean canRemoveFireCurse = !EnchantmentHelper.has(equippedItemStack, FireCursePreventArmorChange.getComponentType()) || !player.isOnFire();
        boolean canRemoveFreezeCurse = !EnchantmentHelper.has(equippedItemStack, FrostCursePreventArmorChange.getComponentType()) || !player.isFullyFrozen();
        boolean canRemoveElecCurse = !EnchantmentHelper.has(equippedItemStack, ElecCursePreventArmorChange.getComponentType()) || !isThundering;
        if (canRemoveLightCurse && canRemoveDarkCurse && canRemoveFireCurse && canRemoveFreezeCurse && canRemoveElecCurse)
            return;

        player.sendOverlayMessage(Component.translatable("enchantment.elementalenchantments.curse_armor_change_blocked"));
        // Setting a return value on this cancellable HEAD injection ends the method, so the stack
        // stays in hand and the worn piece stays on.
        cir.setReturnValue(InteractionResult.FAIL);
    }
}
