/*
 * Generates the non_treasure enchantment tag in the minecraft namespace and lists the mod's
 * elemental aspect and curse enchantments in it. The generator calls addTags with the registry
 * lookup and writes one entry per addElement call, while getName labels the provider.
 */
package fr.zallaro.elementalenchantments.data.tags.enchantment;

import fr.zallaro.elementalenchantments.data.enchantment.DarkAspectEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.DarkCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.EarthAspectEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.EarthCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.ElecAspectEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.ElecCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.FireCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.FrostAspectEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.FrostCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.LightAspectEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.LightCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.WindAspectEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.WindCurseEnchantment;
import fr.zallaro.elementalenchantments.data.tags.EnchantmentTagProvider;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;

import org.jetbrains.annotations.NotNull;

public class NonTreasure extends EnchantmentTagProvider{
    /**
     * Because the key is minecraft:non_treasure, these entries extend the vanilla tag of that name
     * rather than defining a separate mod tag.
     */
    public static final TagKey<Enchantment> TAG = TagKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace("non_treasure"));
    public NonTreasure(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> completableFuture) {
        super(output, completableFuture);
    }

    @Override
    protected void addTags(@NotNull HolderLookup.Provider lookup) {
        // This gives thirteen entries: an aspect and a curse per element in alphabetical order,
        // except that fire contributes only its curse. The seven curses here are the same ones
        // listed in Curse, and both lists are kept by hand, so a new curse needs a line in each.
        this.getOrCreateRawBuilder(TAG)
                .addElement(DarkAspectEnchantment.IDENTIFIER)
                .addElement(DarkCurseEnchantment.IDENTIFIER)
                .addElement(EarthAspectEnchantment.IDENTIFIER)
                .addElement(EarthCurseEnchantment.IDENTIFIER)
                .addElement(ElecAspectEnchantment.IDENTIFIER)
                .addElement(ElecCurseEnchantment.IDENTIFIER)
                .addElement(FireCurseEnchantment.IDENTIFIER)
                .addElement(FrostAspectEnchantment.IDENTIFIER)
                .addElement(FrostCurseEnchantment.IDENTIFIER)
                .addElement(LightAspectEnchantment.IDENTIFIER)
                .addElement(LightCurseEnchantment.IDENTIFIER)
                .addElement(WindAspectEnchantment.IDENTIFIER)
                .addElement(WindCurseEnchantment.IDENTIFIER);
    }

    /**
     * Provider name in the data generator. Each provider added to a pack needs a distinct name.
     */
    @Override
    public @NotNull String getName() {
        return "non_treasure";
    }
}
