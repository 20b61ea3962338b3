/*
 * Generates the curse enchantment tag and fills it with the seven elemental curse enchantments.
 * The data generator builds the provider with the pack output and registry future, then calls
 * addTags to collect the entries and uses getName to label it.
 */
package fr.zallaro.elementalenchantments.data.tags.enchantment;

import fr.zallaro.elementalenchantments.data.enchantment.DarkCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.EarthCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.ElecCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.FireCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.FrostCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.LightCurseEnchantment;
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

public class Curse extends EnchantmentTagProvider{
    /**
     * The tag uses the minecraft namespace, so its file lands at the vanilla curse tag's path.
     * These entries join that tag instead of a mod-owned one.
     */
    public static final TagKey<Enchantment> TAG = TagKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace("curse"));
    public Curse(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> completableFuture) {
        super(output, completableFuture);
    }

    @Override
    protected void addTags(@NotNull HolderLookup.Provider lookup) {
        // Entries are added as raw identifiers, so they are written by name and not checked
        // against the lookup here. Each identifier must match a registered enchantment when the
        // tag is loaded.
        this.getOrCreateRawBuilder(TAG)
                .addElement(DarkCurseEnchantment.IDENTIFIER)
                .addElement(EarthCurseEnchantment.IDENTIFIER)
                .addElement(ElecCurseEnchantment.IDENTIFIER)
                .addElement(FireCurseEnchantment.IDENTIFIER)
                .addElement(FrostCurseEnchantment.IDENTIFIER)
                .addElement(LightCurseEnchantment.IDENTIFIER)
                .addElement(WindCurseEnchantment.IDENTIFIER);
    }

    @Override
    public @NotNull String getName() {
        return "curse";
    }
}
