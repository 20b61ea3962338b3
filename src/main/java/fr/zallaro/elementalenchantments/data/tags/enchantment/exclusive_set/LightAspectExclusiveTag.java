/*
 * Generates the enchantment tag elementalenchantments:exclusive_set/light_aspect, whose only
 * member is the dark aspect enchantment. TAG exposes the key for enchantment definitions, and the
 * data generator calls addTags to write the entries. An enchantment whose exclusive set is this
 * tag cannot be combined with any enchantment listed here.
 */
package fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set;

import fr.zallaro.elementalenchantments.data.enchantment.DarkAspectEnchantment;
import fr.zallaro.elementalenchantments.data.tags.EnchantmentTagProvider;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;

import org.jetbrains.annotations.NotNull;

public class LightAspectExclusiveTag extends EnchantmentTagProvider {
    public final static TagKey<Enchantment> TAG = TagKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath("elementalenchantments", "exclusive_set/light_aspect"));

    public LightAspectExclusiveTag(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> completableFuture) {
        super(output, completableFuture);
    }

    @Override
    protected void addTags(HolderLookup.Provider lookup) {
        // The raw builder adds the entry by identifier, so the lookup is never consulted. Because
        // the entry is written as required, the dark aspect enchantment has to resolve when the
        // tag loads.
        this.getOrCreateRawBuilder(TAG)
                .addElement(DarkAspectEnchantment.IDENTIFIER);
    }

    @Override
    public @NotNull String getName() {
        // Name the data generator reports for this provider. Each exclusive-set provider returns
        // its own string.
        return "light_aspect_exclusive_set";
    }
}
