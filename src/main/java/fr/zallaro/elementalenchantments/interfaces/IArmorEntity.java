/*
 * Setters through which ArmorEquipped hands each element-curse flag to a living entity; the
 * ArmoredEntity mixin adds them to LivingEntity and stores the values.
 */
package fr.zallaro.elementalenchantments.interfaces;

public interface IArmorEntity {
    void elementalenchantments$setEnableDarkCurse(boolean enableDarkCurse);

    void elementalenchantments$setEnableElecCurse(boolean enableElecCurse);

    void elementalenchantments$setEnableFireCurse(boolean enableFireCurse);

    void elementalenchantments$setEnableFreezeCurse(boolean enableFreezeCurse);

    void elementalenchantments$setEnableLightCurse(boolean enableLightCurse);
}
