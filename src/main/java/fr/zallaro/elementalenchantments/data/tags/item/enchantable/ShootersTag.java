/*
 * Generates the item tag elementalenchantments:enchantable/shooters as the union of the vanilla
 * bow-enchantable and crossbow-enchantable item tags. Any item in either of those tags belongs to
 * this one. TAG exposes the key for code that needs to test membership.
 */
package fr.zallaro.elementalenchantments.data.tags.item.enchantable;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagsProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

import org.jetbrains.annotations.NotNull;

public class ShootersTag extends FabricTagsProvider.ItemTagsProvider {
    public final static TagKey<Item> TAG = TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("elementalenchantments", "enchantable/shooters"));

    public ShootersTag(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> completableFuture) {
        super(output, completableFuture);
    }

    @Override
    protected void addTags(@NotNull HolderLookup.Provider lookup) {
        // Both references are added as optional tags. If either referenced tag is absent, that
        // entry is skipped instead of making the tag fail to load. No getName override exists, so
        // the inherited provider name is used.
        this.builder(TAG)
                .addOptionalTag(ItemTags.BOW_ENCHANTABLE)
                .addOptionalTag(ItemTags.CROSSBOW_ENCHANTABLE);
    }
}
