/*
 * Builds and registers one armor enchantment. Its only behaviour is the custom
 * FireCursePreventArmorChange component, plus an exclusive set read from a tag. register resolves
 * the tag through the bootstrap context, passes fixed values to Utils.build and registers the
 * result under ENCHANTMENT_KEY. A missing tag makes getOrThrow throw during generation.
 */
package fr.zallaro.elementalenchantments.data.enchantment;

import fr.zallaro.elementalenchantments.Utils;
import fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set.FireCurseExclusiveTag;
import fr.zallaro.elementalenchantments.enchantments.components.FireCursePreventArmorChange;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.enchantment.Enchantment;

public class FireCurseEnchantment {

    /**
     * The same identifier names both the registered enchantment and an enchantment tag of the same
     * name.
     */
    public static final Identifier IDENTIFIER = Identifier.fromNamespaceAndPath("elementalenchantments", "fire_curse");
    public static final TagKey<Enchantment> TAG = TagKey.create(Registries.ENCHANTMENT, IDENTIFIER);
    public static final ResourceKey<Enchantment> ENCHANTMENT_KEY = ResourceKey.create(Registries.ENCHANTMENT, IDENTIFIER);

    private static Enchantment getEnchantment(BootstrapContext<Enchantment> context) {

        // Resolved from the bootstrap lookup on each call rather than cached, so register reads
        // the tag as the context holds it at that moment.
        HolderSet<Enchantment> exclusiveSet = context.lookup(Registries.ENCHANTMENT).getOrThrow(FireCurseExclusiveTag.TAG);

        return Utils.build(context,
                ItemTags.ARMOR_ENCHANTABLE,
                1,
                1,
                Enchantment.constantCost(10),
                Enchantment.constantCost(30),
                8,
                EquipmentSlotGroup.ARMOR)
                .withEffect(FireCursePreventArmorChange.getComponentType())
                .exclusiveWith(exclusiveSet)
                .build(IDENTIFIER);

    }

    /**
     * Only static members are used, so the class is never instantiated.
     */
    private FireCurseEnchantment() {
    }

    public static void register(BootstrapContext<Enchantment> context) {
        context.register(ENCHANTMENT_KEY, getEnchantment(context));
    }

}
