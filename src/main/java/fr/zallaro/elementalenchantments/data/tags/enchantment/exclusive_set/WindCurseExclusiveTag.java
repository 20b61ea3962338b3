/*
 * Generates the enchantment tag elementalenchantments:exclusive_set/wind_curse, containing vanilla
 * knockback and this mod's wind aspect. An enchantment whose exclusive set points here cannot be
 * combined with either member. TAG exposes the key, and addTags writes the two entries during data
 * generation.
 */
package fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set;

import fr.zallaro.elementalenchantments.data.enchantment.WindAspectEnchantment;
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

public class WindCurseExclusiveTag extends EnchantmentTagProvider {
    public final static TagKey<Enchantment> TAG = TagKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath("elementalenchantments", "exclusive_set/wind_curse"));

    public WindCurseExclusiveTag(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> completableFuture) {
        super(output, completableFuture);
    }

    @Override
    protected void addTags(@NotNull HolderLookup.Provider lookup) {
        // KNOCKBACK is a vanilla resource key, converted with identifier() so it can sit beside
        // the mod's own identifier in the raw builder. Both entries are required, so both must
        // resolve at tag load.
        this.getOrCreateRawBuilder(TAG)
                .addElement(Enchantments.KNOCKBACK.identifier())
                .addElement(WindAspectEnchantment.IDENTIFIER);
    }

    @Override
    public @NotNull String getName() {
        // Provider name reported to the data generator.
        return "wind_curse_exclusive_set";
    }
}
