/*
 * Generates the enchantment tag elementalenchantments:exclusive_set/light_curse, whose single
 * member is the dark curse enchantment. TAG exposes the key, and addTags fills it during data
 * generation. An enchantment whose exclusive set is this tag cannot be combined with its member.
 */
package fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set;

import fr.zallaro.elementalenchantments.data.enchantment.DarkCurseEnchantment;
import fr.zallaro.elementalenchantments.data.tags.EnchantmentTagProvider;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;

import org.jetbrains.annotations.NotNull;

public class LightCurseExclusiveTag extends EnchantmentTagProvider {
    public final static TagKey<Enchantment> TAG = TagKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath("elementalenchantments", "exclusive_set/light_curse"));

    public LightCurseExclusiveTag(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> completableFuture) {
        super(output, completableFuture);
    }

    @Override
    protected void addTags(@NotNull HolderLookup.Provider lookup) {
        // The entry is added by raw identifier rather than through the lookup. It is written as a
        // required entry, so the dark curse enchantment must exist when the tag is loaded.
        this.getOrCreateRawBuilder(TAG)
                .addElement(DarkCurseEnchantment.IDENTIFIER);
    }

    @Override
    public @NotNull String getName() {
        // Provider name given to the data generator, distinct from those of the other
        // exclusive-set providers.
        return "light_curse_exclusive_set";
    }
}
