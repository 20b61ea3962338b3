/*
 * Keeps each living entity's five element-curse flags in step with its worn armor on the server.
 * Every equipment change to a slot inside Utils.HUMAN_ARMOR recomputes all five flags from the
 * current armor through Utils.hasArmorEnchantment. The results are pushed through the IArmorEntity
 * setters into fields that the ArmoredEntity mixin reads on tick and on damage.
 */
package fr.zallaro.elementalenchantments.events;

import fr.zallaro.elementalenchantments.Utils;
import fr.zallaro.elementalenchantments.data.enchantment.DarkCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.ElecCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.FireCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.FrostCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.LightCurseEnchantment;
import fr.zallaro.elementalenchantments.interfaces.IArmorEntity;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.enchantment.Enchantment;

public class ArmorEquipped {

    private ArmorEquipped() {
    }

    /**
     * Call once at start-up, because each call adds another listener to the equipment-change
     * event.
     */
    public static void register() {
        ServerEntityEvents.EQUIPMENT_CHANGE.register((livingEntity, equipmentSlot, previous, next) -> {
            Registry<Enchantment> reg = livingEntity.level().registryAccess()
                    .lookup(Registries.ENCHANTMENT).orElseThrow();

            // All five flags are rebuilt, not only the changed slot's, so taking off one cursed
            // piece leaves a flag set while another worn piece still carries that curse.
            if (!Utils.HUMAN_ARMOR.contains(equipmentSlot)) {
                return;
            }
            ((IArmorEntity) livingEntity).elementalenchantments$setEnableDarkCurse(Utils.hasArmorEnchantment(reg, livingEntity, DarkCurseEnchantment.IDENTIFIER));
            ((IArmorEntity) livingEntity).elementalenchantments$setEnableElecCurse(Utils.hasArmorEnchantment(reg, livingEntity, ElecCurseEnchantment.IDENTIFIER));
            ((IArmorEntity) livingEntity).elementalenchantments$setEnableFireCurse(Utils.hasArmorEnchantment(reg, livingEntity, FireCurseEnchantment.IDENTIFIER));
            ((IArmorEntity) livingEntity).elementalenchantments$setEnableFreezeCurse(Utils.hasArmorEnchantment(reg, livingEntity, FrostCurseEnchantment.IDENTIFIER));
            ((IArmorEntity) livingEntity).elementalenchantments$setEnableLightCurse(Utils.hasArmorEnchantment(reg, livingEntity, LightCurseEnchantment.IDENTIFIER));
        });
    }
}
