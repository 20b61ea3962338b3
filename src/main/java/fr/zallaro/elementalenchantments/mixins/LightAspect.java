/*
 * Adds bonus damage to hits on living entities when the attacker's weapon has the Light Aspect
 * enchantment and the level is not dark. A HEAD inject on hurtServer stores the weapon's
 * enchantment level and the attacker's attack damage in two per-entity fields. A HEAD variable
 * modifier on the same method reads those fields to raise the incoming amount.
 */
package fr.zallaro.elementalenchantments.mixins;

import fr.zallaro.elementalenchantments.ElementalEnchantments;
import fr.zallaro.elementalenchantments.config.ConfigWLib;
import fr.zallaro.elementalenchantments.data.enchantment.LightAspectEnchantment;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LightAspect extends Entity {

    /**
     * The attacker's attack damage attribute for the current hit, or 0 when no bonus applies.
     */
    @Unique
    private double baseWeaponDamage = 0;
    /**
     * The Light Aspect level on the attacker's weapon; 0 turns the bonus off in modifyDmg.
     */
    @Unique
    private int lightAspectLevel = 0;

    protected LightAspect(EntityType<?> type, Level world) {
        super(type, world);
    }

    @Inject(method = "hurtServer", at = @At("HEAD"))
    private void checkForLightAspectBoost(ServerLevel world, DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Clears the stored values so a cancelled hit, a dark level or damage with no living source
        // gives no bonus from an earlier hit.
        if (cir.isCancelled() || level().isDarkOutside() || !(source.getEntity() instanceof LivingEntity)) {
            baseWeaponDamage = 0;
            lightAspectLevel = 0;
            return;
        }
        if (source.getEntity() instanceof LivingEntity attacker) {
            ItemStack attackerWeapon = attacker.getWeaponItem();
            // Throws if the level has no enchantment registry; if the Light Aspect entry is
            // absent, neither field is changed here.
            level().registryAccess().lookup(Registries.ENCHANTMENT).orElseThrow()
                    .get(LightAspectEnchantment.IDENTIFIER).ifPresent(enchantment -> {
                                lightAspectLevel = EnchantmentHelper.getItemEnchantmentLevel(enchantment, attackerWeapon);
                                // An attacker without an attack damage attribute gets no bonus
                                // even with the enchantment, because getAttributeValue needs the
                                // attribute to exist.
                                if (lightAspectLevel > 0 && attacker.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
                                    baseWeaponDamage = attacker.getAttributeValue(Attributes.ATTACK_DAMAGE);
                                else
                                    baseWeaponDamage = 0;
                            }
                    );
        }
    }


    /**
     * Index 3 is the float amount parameter, after this, the ServerLevel and the DamageSource.
     */
    @ModifyVariable(at = @At("HEAD"), method = "hurtServer", index = 3, argsOnly = true)
    private float modifyDmg(float value) {
        float lightAspectPowerNerf;
        // Without the config library, the divisor is fixed at 3.
        if (!ElementalEnchantments.isMidnightEnabled()) {
            lightAspectPowerNerf = 3;
        } else {
            lightAspectPowerNerf = ConfigWLib.lightAspectPowerNerf;
        }
        // Adds base damage times level, divided by the divisor, in float math: base 7, level 2 and
        // divisor 3 give value + 14/3, about 4.67 extra.
        return (lightAspectLevel > 0) ? value + (float) baseWeaponDamage * lightAspectLevel / lightAspectPowerNerf : value;
    }
}
