/*
 * Generates the enchantment tag elementalenchantments:exclusive_set/wind_aspect, listing three
 * enchantments: vanilla fire aspect plus this mod's frost aspect and earth aspect. An enchantment
 * using this tag as its exclusive set cannot be combined with any of the three. TAG exposes the
 * key, and addTags writes the entries at data-generation time.
 */
package fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set;

import fr.zallaro.elementalenchantments.data.enchantment.EarthAspectEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.FrostAspectEnchantment;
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

public class WindAspectExclusiveTag extends EnchantmentTagProvider {
    public final static TagKey<Enchantment> TAG = TagKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath("elementalenchantments", "exclusive_set/wind_aspect"));

    public WindAspectExclusiveTag(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> completableFuture) {
        super(output, completableFuture);
    }

    @Override
    protected void addTags(@NotNull HolderLookup.Provider lookup) {
        // Enchantments.FIRE_ASPECT is a resource key, and identifier() turns it into the same kind
        // of identifier the mod's enchantments expose. That lets vanilla and mod entries share one
        // raw builder. All three entries are required, so each must resolve when the tag loads.
        this.getOrCreateRawBuilder(TAG)
                .addElement(Enchantments.FIRE_ASPECT.identifier())
                .addElement(FrostAspectEnchantment.IDENTIFIER)
                .addElement(EarthAspectEnchantment.IDENTIFIER);
    }

    @Override
    public @NotNull String getName() {
        // Name under which the data generator reports this provider.
        return "wind_aspect_exclusive_set";
    }
}
