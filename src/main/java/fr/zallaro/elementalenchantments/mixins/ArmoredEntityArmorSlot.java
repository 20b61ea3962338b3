/*
 * Keeps cursed armor from being picked out of an armor slot while its curse's condition holds.
 * After vanilla mayPickup decides, a blocked pickup has its result turned to false and the player
 * sees an overlay message. An allowed pickup keeps vanilla's result unchanged. Whether blocking is
 * on at all comes from client-held state on the client and from Utils on the server, and creative
 * players are never blocked.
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
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.minecraft.world.inventory.ArmorSlot")
class ArmoredEntityArmorSlot extends Slot {

    public ArmoredEntityArmorSlot(Container inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    @Inject(method = "mayPickup", at = @At("RETURN"), cancellable = true)
    private void blockArmorRemoval(Player playerEntity, CallbackInfoReturnable<Boolean> cir) {
        Level world = playerEntity.level();
        boolean blockArmorRemove = world.isClientSide() ? ElementalEnchantmentsClient.isCursedArmorRemovalPrevented() : Utils.isServerArmorRemovalPrevented();
        if (blockArmorRemove && !playerEntity.isCreative()) {
            boolean isDay = world.isClientSide() ? ElementalEnchantmentsClient.getIsServerDay() : world.isBrightOutside();
            boolean isNight = world.isClientSide() ? ElementalEnchantmentsClient.getIsServerNight() : world.isDarkOutside();
            boolean isThundering = world.isClientSide() ? ElementalEnchantmentsClient.getIsServerThundering() : world.isThundering();

            // A piece is removable unless it carries that curse's prevent-armor-change component
            // and the curse's condition is on: light curse holds outside night, dark curse outside
            // day, fire curse while the player burns, frost curse while fully frozen, electric
            // curse while thundering.
            boolean canRemoveLightCurse = !EnchantmentHelper.has(this.getItem(), LightCursePreventArmorChange.getComponentType()) || isNight;
            boolean canRemoveDarkCurse = !EnchantmentHelper.has(this.getItem(), DarkCursePreventArmorChange.getComponentType()) || isDay;
            boolean canRemoveFireCurse = !EnchantmentHelper.has(this.getItem(), FireCursePreventArmorChange.getComponentType()) || !playerEntity.isOnFire();
            boolean canRemoveFreezeCurse = !EnchantmentHelper.has(this.getItem(), FrostCursePreventArmorChange.getComponentType()) || !playerEntity.isFullyFrozen();
            boolean canRemoveElecCurse = !EnchantmentHelper.has(this.getItem(), ElecCursePreventArmorChange.getComponentType()) || !isThundering;
            // All five checks must allow removal, and any one failing blocks it. For example, a
            // helmet with the light-curse component at midday has isNight false, so
            // canRemoveLightCurse is false and the pickup is refused.
            if (canRemoveLightCurse && canRemoveDarkCurse && canRemoveFireCurse && canRemoveFreezeCurse && canRemoveElecCurse)
                return;
            playerEntity.sendOverlayMessage(Component.translatable("enchantment.elementalenchantments.curse_armor_change_blocked"));
            cir.setReturnValue(false);
        }
    }
}
