/*
 * Raises damage dealt with a Dark Aspect weapon when it isn't bright outside. At the head of
 * hurtServer, one handler stores the attacker's enchantment level and attack-damage attribute in
 * two fields on the victim. A second handler then adds a bonus from those fields to the incoming
 * damage. The two share state only through these fields, so the bonus uses whatever the first
 * handler last stored.
 */
package fr.zallaro.elementalenchantments.mixins;

import fr.zallaro.elementalenchantments.ElementalEnchantments;
import fr.zallaro.elementalenchantments.config.ConfigWLib;
import fr.zallaro.elementalenchantments.data.enchantment.DarkAspectEnchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class DarkAspect extends Entity {


    /**
     * Both fields are reset to 0 whenever the hit is skipped, which makes modifyDmg add nothing.
     */
    @Unique
    private double baseWeaponDamage = 0;
    @Unique
    private int darkAspectLevel = 0;

    protected DarkAspect(EntityType<?> type, Level world) {
        super(type, world);
    }

    @Inject(method = "hurtServer", at = @At("HEAD"))
    private void checkForDarkAspectBoost(ServerLevel world, DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Records the attacker's Dark Aspect level and attack damage, only while it isn't bright outside
        if (cir.isCancelled() || this.level().isBrightOutside() || !(source.getEntity() instanceof LivingEntity)) {
            this.baseWeaponDamage = 0;
            this.darkAspectLevel = 0;
            return;
        }
        if (source.getEntity() instanceof LivingEntity attacker) {
            ItemStack attackerWeapon = attacker.getWeaponItem();
            // If the registry has no Dark Aspect entry, ifPresent does nothing and both fields
            // keep their earlier values.
            Registry<Enchantment> ench = this.level().registryAccess()
                    .lookup(Registries.ENCHANTMENT).orElseThrow();
            ench.get(DarkAspectEnchantment.IDENTIFIER).ifPresent(enchantment -> {
                this.darkAspectLevel = EnchantmentHelper.getItemEnchantmentLevel(enchantment, attackerWeapon);
                // The attribute value is read only when the weapon has the enchantment and the
                // attacker has an attack-damage attribute; otherwise the base is 0, so there is no
                // bonus.
                if (this.darkAspectLevel > 0 && attacker.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
                    this.baseWeaponDamage = attacker.getAttributeValue(Attributes.ATTACK_DAMAGE);
                } else {
                    this.baseWeaponDamage = 0;
                }
            });
        }
    }


    @ModifyVariable(method = "hurtServer", at = @At("HEAD"), index = 3, argsOnly = true)
    private float modifyDmg(float value) {
        float darkAspectPowerNerf = ElementalEnchantments.isMidnightEnabled() ? ConfigWLib.darkAspectPowerNerf : 3f;
        // The bonus is base × level / divisor: base 7, level 2 and the default divisor 3 add 7 × 2
        // / 3 ≈ 4.67 to the hit.
        return this.darkAspectLevel > 0 ? value + ((float) this.baseWeaponDamage * this.darkAspectLevel / darkAspectPowerNerf) : value;
    }
}
