/*
 * Generates the elec aspect exclusive-set tag, holding vanilla quick charge and the mod's earth
 * curse.
 */
package fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set;

import fr.zallaro.elementalenchantments.data.enchantment.EarthCurseEnchantment;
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

public class ElecAspectExclusiveTag extends EnchantmentTagProvider{
    /**
     * Mod-namespaced key under exclusive_set/, the kind of tag an enchantment definition resolves
     * and passes to exclusiveWith.
     */
    public static final TagKey<Enchantment> TAG = TagKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath("elementalenchantments","exclusive_set/elec_aspect"));
    public ElecAspectExclusiveTag(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> completableFuture) {
        super(output, completableFuture);
    }

    @Override
    protected void addTags(@NotNull HolderLookup.Provider lookup) {
        // QUICK_CHARGE is a vanilla registry key, so identifier() gives its minecraft-namespaced
        // id. Earth curse mirrors EarthCurseExclusiveTag, which lists elec aspect back.
        this.getOrCreateRawBuilder(TAG)
                .addElement(Enchantments.QUICK_CHARGE.identifier())
                .addElement(EarthCurseEnchantment.IDENTIFIER);
    }

    @Override
    public @NotNull String getName() {
        // Provider label for the data generator, which must differ from the other providers in the
        // pack.
        return "elec_aspect_exclusive_set";
    }
}
