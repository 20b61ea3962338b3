/*
 * Adds per-entity curse flags to LivingEntity and turns them into effects. ArmorEquipped sets the
 * flags through the IArmorEntity setters whenever armor changes, and the injected handlers read
 * them. Freezing is renewed at the start of each tick, burning is renewed when the entity is hurt,
 * and incoming damage is raised by day or by night. Each effect length or divisor comes from
 * ConfigWLib when ElementalEnchantments.isMidnightEnabled() is true, and from a built-in default
 * otherwise.
 */
package fr.zallaro.elementalenchantments.mixins;

import fr.zallaro.elementalenchantments.ElementalEnchantments;
import fr.zallaro.elementalenchantments.ElementalEnchantmentsClient;
import fr.zallaro.elementalenchantments.config.ConfigWLib;
import fr.zallaro.elementalenchantments.interfaces.IArmorEntity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class ArmoredEntity extends Entity implements IArmorEntity {

    /**
     * Flags start false, so a newly made entity has no curse effect until an equipment change sets
     * them.
     */
    @Unique
    private boolean enableDarkCurse = false;

    @Unique
    private boolean enableElecCurse = false;

    @Unique
    private boolean enableFireCurse = false;

    @Unique
    private boolean enableFreezeCurse = false;

    @Unique
    private boolean enableLightCurse = false;

    protected ArmoredEntity(EntityType<?> type, Level world) {
        super(type, world);
    }

    @Override
    public void elementalenchantments$setEnableDarkCurse(boolean enableDarkCurse) {
        this.enableDarkCurse = enableDarkCurse;
    }

    @Override
    public void elementalenchantments$setEnableElecCurse(boolean enableElecCurse) {
        this.enableElecCurse = enableElecCurse;
    }

    @Override
    public void elementalenchantments$setEnableFireCurse(boolean enableFireCurse) {
        this.enableFireCurse = enableFireCurse;
    }

    @Override
    public void elementalenchantments$setEnableFreezeCurse(boolean enableFreezeCurse) {
        this.enableFreezeCurse = enableFreezeCurse;
    }

    @Override
    public void elementalenchantments$setEnableLightCurse(boolean enableLightCurse) {
        this.enableLightCurse = enableLightCurse;
    }


    /**
     * Before vanilla tick logic runs, a frost-cursed entity with more than one frozen tick has its
     * frozen count refreshed to 300 or the configured value, so the freeze is held while the curse
     * is worn. One snowflake particle is sent only on a server world.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void applyFreeze(CallbackInfo ci) {
        if (ci.isCancelled()) return;
        if (this.getTicksFrozen() > 1 && this.enableFreezeCurse) {
            this.setTicksFrozen(ElementalEnchantments.isMidnightEnabled() ? ConfigWLib.frostCurseFrozenTickTime : 300);
            if (this.level() instanceof ServerLevel world)
                world.sendParticles(ParticleTypes.SNOWFLAKE,
                        this.getX(), this.getRandomY(), this.getZ(),
                        1, 0.0D, -1.0D, 0.0D, 0.1);
        }
    }

    /**
     * At the start of hurtServer, a burning entity with the fire curse is set alight again for 2
     * seconds or the configured time, and three small-flame particles are sent; an entity not
     * already on fire is left alone.
     */
    @Inject(method = "hurtServer", at = @At("HEAD"))
    private void applyFire(ServerLevel world, DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        if (cir.isCancelled()) return;
        if (this.isOnFire() && this.enableFireCurse) {
            this.igniteForSeconds(ElementalEnchantments.isMidnightEnabled() ? ConfigWLib.fireCurseOnFireTime : 2);
            world.sendParticles(ParticleTypes.SMALL_FLAME,
                    this.getX(), this.getRandomY(), this.getZ(),
                    3, 0.0D, -1.0D, 0.0D, 0.1);
        }
    }

    /**
     * index 3 targets the float damage argument of hurtServer: slot 0 is this, 1 the ServerLevel,
     * 2 the DamageSource.
     */
    @ModifyVariable(method = "hurtServer", at = @At("HEAD"), index = 3, argsOnly = true)
    private float modifyDmg(float amount) {
        Level world = this.level();
        // On the client, day and night come from values ElementalEnchantmentsClient holds for the
        // server; on the server the world is asked directly.
        boolean isDay = world.isClientSide() ? ElementalEnchantmentsClient.getIsServerDay() : world.isBrightOutside();
        boolean isNight = world.isClientSide() ? ElementalEnchantmentsClient.getIsServerNight() : world.isDarkOutside();

        // Light curse is checked first, so if day and night both read true only it applies. Damage
        // grows by amount / divisor: 6 damage with the default divisor 3 becomes 6 + 2 = 8, and a
        // larger divisor gives a smaller boost.
        if (isDay && this.enableLightCurse) {
            float lightCursePowerNerf = ElementalEnchantments.isMidnightEnabled() ? ConfigWLib.lightCursePowerNerf : 3f;
            return amount + amount / lightCursePowerNerf;
        } else if (isNight && this.enableDarkCurse) {
            float darkCursePowerNerf = ElementalEnchantments.isMidnightEnabled() ? ConfigWLib.darkCursePowerNerf : 3f;
            return amount + amount / darkCursePowerNerf;
        }

        return amount;
    }

    /**
     * Equal only if super.equals holds and all five flags match; hashCode leaves the flags out, so
     * it stays the same while the entity is held in a hash set or map.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ArmoredEntity that = (ArmoredEntity) o;
        return enableDarkCurse == that.enableDarkCurse && enableElecCurse == that.enableElecCurse && enableFireCurse == that.enableFireCurse && enableFreezeCurse == that.enableFreezeCurse && enableLightCurse == that.enableLightCurse;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
