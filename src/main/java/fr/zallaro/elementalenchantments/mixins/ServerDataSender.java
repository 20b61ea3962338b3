/*
 * Keeps clients informed of this level's day, night, thunder and armor-removal state through
 * custom packets. Each flag is cached in a field that is set when the level is built, and a newly
 * added player receives all three packets. The tick, tickTime and advanceWeatherCycle hooks
 * compare the live value with the cache. Only when it has changed do they update the cache and
 * broadcast to every player in this level.
 */
package fr.zallaro.elementalenchantments.mixins;

import fr.zallaro.elementalenchantments.ElementalEnchantments;
import fr.zallaro.elementalenchantments.config.ConfigWLib;
import fr.zallaro.elementalenchantments.network.ArmorRemovalPacket;
import fr.zallaro.elementalenchantments.network.ThunderPacket;
import fr.zallaro.elementalenchantments.network.TimePacket;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.storage.WritableLevelData;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerLevel.class)
public abstract class ServerDataSender extends Level {

    /**
     * These hold the last values broadcast; the hooks send a packet only when the live value
     * differs from them.
     */
    @Unique
    private boolean isDay = isBrightOutside();
    @Unique
    private boolean isNight = isDarkOutside();
    @Unique
    private boolean isThundering = isThundering();
    @Unique
    private boolean blockArmorRemoval = isArmorRemovalPrevented();

    @Shadow
    public abstract @NotNull List<ServerPlayer> players();

    /**
     * When the config library is not enabled, the answer is always true, so armor removal stays
     * blocked.
     */
    @Unique
    private static boolean isArmorRemovalPrevented() {
        return ElementalEnchantments.isMidnightEnabled() ? ConfigWLib.preventArmorRemoval : true;
    }

    protected ServerDataSender(WritableLevelData properties, ResourceKey<Level> registryRef, RegistryAccess registryManager, Holder<DimensionType> dimensionEntry, boolean isClient, boolean debugWorld, long seed, int maxChainedNeighborUpdates) {
        super(properties, registryRef, registryManager, dimensionEntry, isClient, debugWorld, seed, maxChainedNeighborUpdates);
    }


    /**
     * Sends the cached values rather than live ones, so a joining player gets the state last
     * broadcast to the others until the next change goes out.
     */
    @Inject(method = "addNewPlayer", at = @At(value = "TAIL"))
    private void firstDataSend(ServerPlayer player, CallbackInfo ci) {
        ServerPlayNetworking.send(player, new TimePacket(isDay, isNight));
        ServerPlayNetworking.send(player, new ThunderPacket(isThundering));
        ServerPlayNetworking.send(player, new ArmorRemovalPacket(blockArmorRemoval));
    }

    /**
     * Polls the setting at the start of every tick. A change in either direction is sent once, and
     * later ticks send nothing until the value flips again.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void sendArmorRemoval(BooleanSupplier shouldKeepTicking, CallbackInfo ci) {
        boolean isArmorRemovalBlocked = isArmorRemovalPrevented();
        if (blockArmorRemoval != isArmorRemovalBlocked) {
            blockArmorRemoval = isArmorRemovalBlocked;
            for (ServerPlayer player : this.players()) {
                ServerPlayNetworking.send(player, new ArmorRemovalPacket(blockArmorRemoval));
            }
        }
    }

    @Inject(method = "tickTime", at = @At("TAIL"))
    private void sendClientTime(CallbackInfo ci) {
        boolean isServerDay = isBrightOutside();
        boolean isServerNight = isDarkOutside();
        // Day and night are tracked separately, and a change in either one triggers a single
        // packet carrying both values, so a player gets at most one time packet per call.
        boolean sendToPlayers = false;
        if (isServerDay != isDay) {
            isDay = isServerDay;
            sendToPlayers = true;
        }
        if (isServerNight != isNight) {
            isNight = isServerNight;
            sendToPlayers = true;
        }
        if (sendToPlayers) {
            for (ServerPlayer player : this.players()) {
                ServerPlayNetworking.send(player, new TimePacket(isServerDay, isServerNight));
            }
        }
    }

    /**
     * Runs after the weather step, so isThundering reflects the weather just computed.
     */
    @Inject(method = "advanceWeatherCycle", at = @At("TAIL"))
    private void sendClientWeather(CallbackInfo ci) {
        boolean isServerThundering = isThundering();
        if (isServerThundering != isThundering) {
            isThundering = isServerThundering;
            for (ServerPlayer player : this.players()) {
                ServerPlayNetworking.send(player, new ThunderPacket(isServerThundering));
            }
        }

    }
}
