/*
 * Shared base for the enchantment tag providers here. It fixes the registry to
 * Registries.ENCHANTMENT, so subclasses only pass the pack output and the registry lookup future,
 * then supply their tag entries in addTags.
 */
package fr.zallaro.elementalenchantments.data.tags;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagsProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.enchantment.Enchantment;

public abstract class EnchantmentTagProvider extends FabricTagsProvider<Enchantment> {
    protected EnchantmentTagProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        super(output, Registries.ENCHANTMENT, registriesFuture);
    }
}
