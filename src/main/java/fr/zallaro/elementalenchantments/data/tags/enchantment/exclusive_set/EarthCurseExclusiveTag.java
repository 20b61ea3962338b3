/*
 * Generates the earth curse exclusive-set tag, whose single entry is the elec aspect enchantment.
 */
package fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set;

import fr.zallaro.elementalenchantments.data.enchantment.ElecAspectEnchantment;
import fr.zallaro.elementalenchantments.data.tags.EnchantmentTagProvider;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;

import org.jetbrains.annotations.NotNull;

public class EarthCurseExclusiveTag extends EnchantmentTagProvider{
    /**
     * Mod-namespaced key under exclusive_set/, the kind of tag an enchantment definition resolves
     * and passes to exclusiveWith.
     */
    public static final TagKey<Enchantment> TAG = TagKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath("elementalenchantments","exclusive_set/earth_curse"));
    public EarthCurseExclusiveTag(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> completableFuture) {
        super(output, completableFuture);
    }

    @Override
    protected void addTags(@NotNull HolderLookup.Provider lookup) {
        // ElecAspectExclusiveTag lists earth curse in return, so this pairing is declared from
        // both sides. Either listing alone would already block it under vanilla's two-way check.
        this.getOrCreateRawBuilder(TAG)
                .addElement(ElecAspectEnchantment.IDENTIFIER);
    }

    @Override
    public @NotNull String getName() {
        // Provider label for the data generator, which must be unique within the pack.
        return "earth_curse_exclusive_set";
    }
}
