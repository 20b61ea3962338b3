/*
 * Adds a frost-curse penalty to standing in powder snow. After vanilla
 * PowderSnowBlock.entityInside runs, a living entity whose armor carries the frost curse, as
 * Utils.hasArmorEnchantment reports, has its frozen ticks set to 300 or the configured value. On a
 * server world it also takes 1.0 freeze damage each time the handler runs.
 */
package fr.zallaro.elementalenchantments.mixins;

import fr.zallaro.elementalenchantments.ElementalEnchantments;
import fr.zallaro.elementalenchantments.Utils;
import fr.zallaro.elementalenchantments.config.ConfigWLib;
import fr.zallaro.elementalenchantments.data.enchantment.FrostCurseEnchantment;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.PowderSnowBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PowderSnowBlock.class)
class FrostCurseOnBlock {

    /**
     * TAIL placement lets vanilla's own powder-snow handling finish first, so the frozen count set
     * here is the one left after the method.
     */
    @Inject(method = "entityInside", at = @At("TAIL"))
    private void applyFreeze(BlockState state, Level world, BlockPos pos, Entity entity, InsideBlockEffectApplier handler, boolean flag, CallbackInfo ci) {
        if (ci.isCancelled()) return;
        if (entity instanceof LivingEntity livingEntity) {
            Registry<Enchantment> reg = entity.level().registryAccess()
                    .lookup(Registries.ENCHANTMENT).orElseThrow();
            boolean hasFrostCurse = Utils.hasArmorEnchantment(reg, livingEntity, FrostCurseEnchantment.IDENTIFIER);
            if (hasFrostCurse) {
                // The curse is read from the armor on each call rather than from the flag
                // ArmoredEntity keeps.
                entity.setTicksFrozen(ElementalEnchantments.isMidnightEnabled() ? ConfigWLib.frostCurseFrozenTickTime : 300);
                if (world instanceof ServerLevel serverWorld) entity.hurtServer(serverWorld, serverWorld.damageSources().freeze(), 1.0f);
            }
        }
    }
}
