/*
 * Builds one armor enchantment and registers it in the data generator's enchantment bootstrap.
 * register resolves the lightning bolt entity type and an exclusive-set tag from the context, then
 * passes fixed values to Utils.build. It then adds a hit effect that summons lightning and a
 * custom component before building. Both lookups run inside register, so the tag and the entity
 * key must already resolve in that context or getOrThrow throws.
 */
package fr.zallaro.elementalenchantments.data.enchantment;

import fr.zallaro.elementalenchantments.Utils;
import fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set.ElecCurseExclusiveTag;
import fr.zallaro.elementalenchantments.enchantments.components.ElecCursePreventArmorChange;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentTarget;
import net.minecraft.world.item.enchantment.effects.SummonEntityEffect;
import net.minecraft.world.level.storage.loot.predicates.WeatherCheck;

public class ElecCurseEnchantment {

    /**
     * One identifier backs both the registered enchantment key and an enchantment tag with the
     * same name.
     */
    public static final Identifier IDENTIFIER = Identifier.fromNamespaceAndPath("elementalenchantments", "elec_curse");
    public static final TagKey<Enchantment> TAG = TagKey.create(Registries.ENCHANTMENT, IDENTIFIER);
    public static final ResourceKey<Enchantment> ENCHANTMENT_KEY = ResourceKey.create(Registries.ENCHANTMENT, IDENTIFIER);

    private static Enchantment getEnchantment(BootstrapContext<Enchantment> context) {

        // Wraps the single vanilla lightning_bolt type in a direct set, so the summon effect has
        // exactly one entity type to spawn.
        HolderSet<EntityType<?>> lightningEntity = HolderSet.direct(context.lookup(Registries.ENTITY_TYPE).getOrThrow(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace("lightning_bolt"))));
        HolderSet<Enchantment> exclusiveSet = context.lookup(Registries.ENCHANTMENT).getOrThrow(ElecCurseExclusiveTag.TAG);

        return Utils.build(context,
                ItemTags.ARMOR_ENCHANTABLE,
                1,
                1,
                Enchantment.constantCost(10),
                Enchantment.constantCost(30),
                8,
                EquipmentSlotGroup.ARMOR)
                .exclusiveWith(exclusiveSet)
                .withEffect(EnchantmentEffectComponents.POST_ATTACK,
                        EnchantmentTarget.VICTIM,
                        EnchantmentTarget.VICTIM,
                        new SummonEntityEffect(lightningEntity, false),
                        WeatherCheck.weather().setThundering(true))
                .withEffect(ElecCursePreventArmorChange.getComponentType())
                .build(IDENTIFIER);

    }

    private ElecCurseEnchantment() {
    }

    public static void register(BootstrapContext<Enchantment> context) {
        context.register(ENCHANTMENT_KEY, getEnchantment(context));
    }

}
