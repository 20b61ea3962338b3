/*
 * Generates the dark curse exclusive-set tag, whose single entry is the light curse enchantment.
 */
package fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set;

import fr.zallaro.elementalenchantments.data.enchantment.LightCurseEnchantment;
import fr.zallaro.elementalenchantments.data.tags.EnchantmentTagProvider;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;

import org.jetbrains.annotations.NotNull;

public class DarkCurseExclusiveTag extends EnchantmentTagProvider{
    /**
     * Mod-namespaced key under exclusive_set/, resolved by an enchantment definition through
     * getOrThrow and passed to exclusiveWith.
     */
    public static final TagKey<Enchantment> TAG = TagKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath("elementalenchantments","exclusive_set/dark_curse"));
    public DarkCurseExclusiveTag(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> completableFuture) {
        super(output, completableFuture);
    }

    @Override
    protected void addTags(@NotNull HolderLookup.Provider lookup) {
        // Listing light curse here keeps it off any item that already holds an enchantment using
        // this set. Because vanilla checks both sides, one listing is enough to block the pair.
        this.getOrCreateRawBuilder(TAG)
                .addElement(LightCurseEnchantment.IDENTIFIER);
    }

    @Override
    public @NotNull String getName() {
        // Provider label for the data generator, which must differ from every other provider in
        // the pack.
        return "dark_curse_exclusive_set";
    }
}
