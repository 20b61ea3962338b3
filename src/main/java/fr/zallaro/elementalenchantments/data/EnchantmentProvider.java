package fr.zallaro.elementalenchantments.data;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricDynamicRegistryProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;

import org.jetbrains.annotations.NotNull;

/**
 * Writes out the enchantment entries that ElementalEnchantmentsDataGenerator.buildRegistry adds to
 * the ENCHANTMENT registry, one definition file per enchantment.
 */
public class EnchantmentProvider extends FabricDynamicRegistryProvider {
    public EnchantmentProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected void configure(HolderLookup.Provider registries, Entries entries) {
        // Only this mod's entries are written, so the vanilla enchantments in the lookup are left out.
        entries.addAll(registries.lookupOrThrow(Registries.ENCHANTMENT));
    }

    /**
     * Must stay unique among data providers.
     */
    @Override
    public @NotNull String getName() {
        return "enchantments";
    }
}
