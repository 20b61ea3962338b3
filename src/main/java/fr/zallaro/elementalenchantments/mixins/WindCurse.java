/*
 * Makes players immune to hits whose direct source is a living entity holding a weapon with the
 * Wind Curse enchantment. A cancellable HEAD inject on the player's hurtServer ends the method
 * before any damage is applied.
 */
package fr.zallaro.elementalenchantments.mixins;

import fr.zallaro.elementalenchantments.data.enchantment.WindCurseEnchantment;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class WindCurse extends Entity {

    protected WindCurse(EntityType<?> type, Level world) {
        super(type, world);
    }

    @Inject(method = "hurtServer", at = @At("HEAD"), cancellable = true)
    private void checkForWindCurse(ServerLevel world, DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // getDirectEntity is the entity that made contact, so a projectile does not match even
        // when a living entity fired it.
        if (source.getDirectEntity() instanceof LivingEntity attacker) {
            level().registryAccess().lookup(Registries.ENCHANTMENT).orElseThrow()
                    .get(WindCurseEnchantment.IDENTIFIER).ifPresent(enchantment -> {
                                Player pl = (Player) (Object) this;
                                // Players with infinite materials and spectators skip this and
                                // take normal handling.
                                if (!pl.hasInfiniteMaterials() && !pl.isSpectator() &&
                                        EnchantmentHelper.getItemEnchantmentLevel(enchantment, attacker.getWeaponItem()) > 0) {
                                    // Setting a return value cancels hurtServer, which then
                                    // reports true to its caller while skipping the damage itself.
                                    cir.setReturnValue(true);
                                }
                            }
                    );
        }
    }
}
