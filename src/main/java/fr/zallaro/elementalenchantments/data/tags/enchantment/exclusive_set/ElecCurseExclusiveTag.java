/*
 * Generates the elec curse exclusive-set tag, holding the fire curse and frost curse enchantments.
 */
package fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set;

import fr.zallaro.elementalenchantments.data.enchantment.FireCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.FrostCurseEnchantment;
import fr.zallaro.elementalenchantments.data.tags.EnchantmentTagProvider;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;

import org.jetbrains.annotations.NotNull;

public class ElecCurseExclusiveTag extends EnchantmentTagProvider{
    /**
     * Mod-namespaced key under exclusive_set/, the kind of tag an enchantment definition resolves
     * and passes to exclusiveWith.
     */
    public static final TagKey<Enchantment> TAG = TagKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath("elementalenchantments","exclusive_set/elec_curse"));
    public ElecCurseExclusiveTag(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> completableFuture) {
        super(output, completableFuture);
    }

    @Override
    protected void addTags(@NotNull HolderLookup.Provider lookup) {
        // Together with FireCurseExclusiveTag and FrostCurseExclusiveTag, this makes the elec,
        // fire and frost curses each exclude the other two. At most one of the three can sit on an
        // item that uses these sets.
        this.getOrCreateRawBuilder(TAG)
                .addElement(FireCurseEnchantment.IDENTIFIER)
                .addElement(FrostCurseEnchantment.IDENTIFIER);
    }

    @Override
    public @NotNull String getName() {
        // Provider label for the data generator, which must be unique within the pack.
        return "elec_curse_exclusive_set";
    }
}
