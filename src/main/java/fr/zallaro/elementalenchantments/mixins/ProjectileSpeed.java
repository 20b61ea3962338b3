package fr.zallaro.elementalenchantments.mixins;

import fr.zallaro.elementalenchantments.data.enchantment.EarthCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.ElecAspectEnchantment;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ProjectileWeaponItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Hands the speed of every bow and crossbow shot through the Earth Curse and the Elec Aspect of
 * what the shooter holds.
 */
@Mixin(ProjectileWeaponItem.class)
public abstract class ProjectileSpeed {

    /**
     * Modifies the velocity argument (the first float) before any projectile is shot. Earth Curse
     * comes first: its zero speed is returned unchanged by ElecAspectEnchantment.getSpeed.
     */
    @ModifyVariable(method = "shoot", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private float modifySpeed(float velocity, ServerLevel level, LivingEntity shooter) {
        return ElecAspectEnchantment.getSpeed(shooter, EarthCurseEnchantment.getSpeed(shooter, velocity));
    }
}
