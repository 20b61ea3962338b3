/*
 * Generates the earth aspect exclusive-set tag, listing vanilla fire aspect alongside the mod's
 * frost and wind aspects.
 */
package fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set;

import fr.zallaro.elementalenchantments.data.enchantment.FrostAspectEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.WindAspectEnchantment;
import fr.zallaro.elementalenchantments.data.tags.EnchantmentTagProvider;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

import org.jetbrains.annotations.NotNull;

public class EarthAspectExclusiveTag extends EnchantmentTagProvider{
    /**
     * Mod-namespaced key under exclusive_set/, the kind of tag an enchantment definition resolves
     * and hands to exclusiveWith.
     */
    public static final TagKey<Enchantment> TAG = TagKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath("elementalenchantments","exclusive_set/earth_aspect"));
    public EarthAspectExclusiveTag(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> completableFuture) {
        super(output, completableFuture);
    }

    @Override
    protected void addTags(@NotNull HolderLookup.Provider lookup) {
        // Enchantments.FIRE_ASPECT is a vanilla registry key, so identifier() yields its
        // minecraft-namespaced id, while the mod entries use their own IDENTIFIER constants.
        // FrostAspectExclusiveTag lists earth aspect in return, so earth and frost aspect block
        // each other from both sides.
        this.getOrCreateRawBuilder(TAG)
                .addElement(Enchantments.FIRE_ASPECT.identifier())
                .addElement(FrostAspectEnchantment.IDENTIFIER)
                .addElement(WindAspectEnchantment.IDENTIFIER);
    }

    @Override
    public @NotNull String getName() {
        // Provider label for the data generator, distinct from the other providers in the pack.
        return "earth_aspect_exclusive_set";
    }
}
