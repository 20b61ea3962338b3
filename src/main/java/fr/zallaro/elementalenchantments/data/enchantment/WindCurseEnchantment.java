/*
 * Builds the data-generated definition of the wind curse enchantment and registers it under the
 * mod's key during bootstrap. register is the only public entry point. It calls getEnchantment,
 * which resolves the exclusive-set tag through the context lookup and starts from the shared
 * Utils.build helper. It then attaches a post-attack effect and a damage multiplier before the
 * final build.
 */
package fr.zallaro.elementalenchantments.data.enchantment;

import fr.zallaro.elementalenchantments.Utils;
import fr.zallaro.elementalenchantments.data.tags.enchantment.exclusive_set.WindCurseExclusiveTag;
import fr.zallaro.elementalenchantments.enchantments.effects.WindCurseEnchantmentEffect;

import java.util.Collections;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.valueproviders.ConstantFloat;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentTarget;
import net.minecraft.world.item.enchantment.LevelBasedValue;
import net.minecraft.world.item.enchantment.effects.AllOf;
import net.minecraft.world.item.enchantment.effects.MultiplyValue;
import net.minecraft.world.item.enchantment.effects.PlaySoundEffect;

public class WindCurseEnchantment {
    /**
     * One identifier backs the tag key, the registry key and the final build call, so changing it
     * moves all three together.
     */
    public static final Identifier IDENTIFIER = Identifier.fromNamespaceAndPath("elementalenchantments","wind_curse");
    public static final TagKey<Enchantment> TAG = TagKey.create(Registries.ENCHANTMENT, IDENTIFIER);
    public static final ResourceKey<Enchantment> ENCHANTMENT_KEY = ResourceKey.create(Registries.ENCHANTMENT, IDENTIFIER);

    private static Enchantment getEnchantment(BootstrapContext<Enchantment> context) {
        HolderGetter<Enchantment> enchantments = context.lookup(Registries.ENCHANTMENT);
        // getOrThrow throws if the lookup cannot supply a holder set for the exclusive tag, so
        // registration fails rather than producing an enchantment without its exclusive set.
        HolderSet<Enchantment> exclusiveSet = enchantments.getOrThrow(WindCurseExclusiveTag.TAG);
        var enchantment = Utils.build(context,
                ItemTags.FIRE_ASPECT_ENCHANTABLE,
                1,
                1,
                Enchantment.constantCost(10),
                Enchantment.constantCost(30),
                8,
                EquipmentSlotGroup.MAINHAND);
        // After an attack, the wind curse effect runs with the attacker as source and the victim
        // as target. perLevel(2.5f) gives 2.5 at level 1 and 5.0 at level 2, and the dragon flap
        // sound plays at volume 1.0 and pitch 2.0. The DAMAGE multiplier perLevel(0f) is 0 at
        // every level, so the damage value passed through it is multiplied by zero.
        return enchantment.exclusiveWith(exclusiveSet).withEffect(
                EnchantmentEffectComponents.POST_ATTACK,
                EnchantmentTarget.ATTACKER,
                EnchantmentTarget.VICTIM,
                AllOf.entityEffects(
                        new WindCurseEnchantmentEffect(LevelBasedValue.perLevel(2.5f)),
                        new PlaySoundEffect(
                                Collections.singletonList(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.ENDER_DRAGON_FLAP)),
                                ConstantFloat.of(1.0f),
                                ConstantFloat.of(2.0f)
                        )
                )
        ).withEffect(EnchantmentEffectComponents.DAMAGE, new MultiplyValue(LevelBasedValue.perLevel(0f))).build(IDENTIFIER);
    }

    /**
     * Private constructor, because the class only holds static keys and builder methods.
     */
    private WindCurseEnchantment(){}

    public static void register(BootstrapContext<Enchantment> context) {
        context.register(ENCHANTMENT_KEY, WindCurseEnchantment.getEnchantment(context));
    }
}
