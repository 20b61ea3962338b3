/*
 * Generates the frost curse exclusive-set tag, holding the fire curse and elec curse enchantments.
 */
package fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set;

import fr.zallaro.elementalenchantments.data.enchantment.ElecCurseEnchantment;
import fr.zallaro.elementalenchantments.data.enchantment.FireCurseEnchantment;
import fr.zallaro.elementalenchantments.data.tags.EnchantmentTagProvider;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;

import org.jetbrains.annotations.NotNull;

public class FrostCurseExclusiveTag extends EnchantmentTagProvider{
    /**
     * Mod-namespaced key under exclusive_set/, the kind of tag an enchantment definition resolves
     * and passes to exclusiveWith.
     */
    public static final TagKey<Enchantment> TAG = TagKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath("elementalenchantments","exclusive_set/frost_curse"));
    public FrostCurseExclusiveTag(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> completableFuture) {
        super(output, completableFuture);
    }

    @Override
    protected void addTags(@NotNull HolderLookup.Provider lookup) {
        // Same two entries in the same order as FireCurseExclusiveTag, with frost swapped for
        // fire. Combined with ElecCurseExclusiveTag, the three curses each exclude the other two.
        this.getOrCreateRawBuilder(TAG)
                .addElement(FireCurseEnchantment.IDENTIFIER)
                .addElement(ElecCurseEnchantment.IDENTIFIER);
    }

    @Override
    public @NotNull String getName() {
        // Provider label for the data generator, which must be unique within the pack.
        return "frost_curse_exclusive_set";
    }
}
