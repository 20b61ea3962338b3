/*
 * Registers the mod's enchantment effect codecs and enchantment effect component types with
 * Minecraft's built-in registries. register() sends six entity-effect codecs through
 * registerEntityEffect, which places each codec in both the location-based and the entity effect
 * type registries under one identifier. It then builds five curse component types through
 * registerEnchantmentEffectComponentTypes and passes each registered type back to its class with
 * setComponentType. Those classes only receive their component type once register() has run.
 */
package fr.zallaro.elementalenchantments.registry;

import com.mojang.serialization.MapCodec;

import fr.zallaro.elementalenchantments.enchantments.components.DarkCursePreventArmorChange;
import fr.zallaro.elementalenchantments.enchantments.components.ElecCursePreventArmorChange;
import fr.zallaro.elementalenchantments.enchantments.components.FireCursePreventArmorChange;
import fr.zallaro.elementalenchantments.enchantments.components.FrostCursePreventArmorChange;
import fr.zallaro.elementalenchantments.enchantments.components.LightCursePreventArmorChange;
import fr.zallaro.elementalenchantments.enchantments.effects.ArmorRepairEnchantmentEffect;
import fr.zallaro.elementalenchantments.enchantments.effects.EarthAspectEnchantmentEffect;
import fr.zallaro.elementalenchantments.enchantments.effects.FrostAspectEnchantmentEffect;
import fr.zallaro.elementalenchantments.enchantments.effects.ItemDamageEnchantmentEffect;
import fr.zallaro.elementalenchantments.enchantments.effects.WindAspectEnchantmentEffect;
import fr.zallaro.elementalenchantments.enchantments.effects.WindCurseEnchantmentEffect;

import java.util.function.UnaryOperator;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.item.enchantment.effects.EnchantmentLocationBasedEffect;

import org.jetbrains.annotations.NotNull;

public class EnchantmentEffects {

    // Entity effects are registered as location-based effects too, under the same identifier
    private static void registerEntityEffect(Identifier identifier, MapCodec<? extends EnchantmentEntityEffect> codec) {
        // This compiles because EnchantmentEntityEffect is a subtype of
        // EnchantmentLocationBasedEffect, so the same codec fits the location-based registry's
        // wildcard type.
        registerLocationBasedEffect(identifier, codec);
        Registry.register(BuiltInRegistries.ENCHANTMENT_ENTITY_EFFECT_TYPE, identifier, codec);
    }

    private static void registerLocationBasedEffect(
            Identifier identifier, MapCodec<? extends EnchantmentLocationBasedEffect> codec) {
        Registry.register(BuiltInRegistries.ENCHANTMENT_LOCATION_BASED_EFFECT_TYPE, identifier, codec);
    }

    /**
     * Gives the operator a fresh builder for T and builds the configured result. The built type is
     * registered and returned, so the caller holds the exact instance stored in the registry. The
     * operator must return a builder that can build, since its return value, not the original
     * builder, is what gets built.
     */
    public static <T> DataComponentType<T> registerEnchantmentEffectComponentTypes(
            Identifier identifier, @NotNull UnaryOperator<DataComponentType.Builder<T>> builderOperator) {
        return Registry.register(
                BuiltInRegistries.ENCHANTMENT_EFFECT_COMPONENT_TYPE,
                identifier,
                builderOperator.apply(DataComponentType.<T>builder()).build()
        );
    }

    /**
     * Registers the entity effects first, then the component types. The two groups write to
     * different registries and do not depend on each other.
     */
    public static void register() {
        registerEntityEffect(ArmorRepairEnchantmentEffect.IDENTIFIER, ArmorRepairEnchantmentEffect.CODEC_RECORD);
        registerEntityEffect(EarthAspectEnchantmentEffect.IDENTIFIER, EarthAspectEnchantmentEffect.CODEC_RECORD);
        registerEntityEffect(FrostAspectEnchantmentEffect.IDENTIFIER, FrostAspectEnchantmentEffect.CODEC_RECORD);
        registerEntityEffect(ItemDamageEnchantmentEffect.IDENTIFIER, ItemDamageEnchantmentEffect.CODEC_RECORD);
        registerEntityEffect(WindAspectEnchantmentEffect.IDENTIFIER, WindAspectEnchantmentEffect.CODEC_RECORD);
        registerEntityEffect(WindCurseEnchantmentEffect.IDENTIFIER, WindCurseEnchantmentEffect.CODEC_RECORD);

        // The value returned by the registry is kept by each curse class, so later code can look
        // up that component on enchantments through the class.
        DarkCursePreventArmorChange.setComponentType(registerEnchantmentEffectComponentTypes(DarkCursePreventArmorChange.IDENTIFIER, DarkCursePreventArmorChange.OPERATOR));
        ElecCursePreventArmorChange.setComponentType(registerEnchantmentEffectComponentTypes(ElecCursePreventArmorChange.IDENTIFIER, ElecCursePreventArmorChange.OPERATOR));
        FireCursePreventArmorChange.setComponentType(registerEnchantmentEffectComponentTypes(FireCursePreventArmorChange.IDENTIFIER, FireCursePreventArmorChange.OPERATOR));
        FrostCursePreventArmorChange.setComponentType(registerEnchantmentEffectComponentTypes(FrostCursePreventArmorChange.IDENTIFIER, FrostCursePreventArmorChange.OPERATOR));
        LightCursePreventArmorChange.setComponentType(registerEnchantmentEffectComponentTypes(LightCursePreventArmorChange.IDENTIFIER, LightCursePreventArmorChange.OPERATOR));
    }

    /**
     * Static-only holder; the private constructor blocks instances.
     */
    private EnchantmentEffects() {
    }
}
