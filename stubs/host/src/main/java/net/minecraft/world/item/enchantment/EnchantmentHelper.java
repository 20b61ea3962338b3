/*
 * Stand-in for Minecraft's EnchantmentHelper: enchantment levels on stacks, and running the
 * enchantments of a weapon or of all an entity's equipment. Not Mojang code.
 */
package net.minecraft.world.item.enchantment;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
	private EnchantmentHelper() {
	}

	public static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
		return stack.getEnchantments().getLevel(enchantment);
	}

	/**
	 * Whether any enchantment on the stack has an effect of this component type.
	 */
	public static boolean has(ItemStack stack, DataComponentType<?> type) {
		return stack.getEnchantments().entrySet().stream().anyMatch(entry -> entry.getKey().value().effects().has(type));
	}

	public static float modifyDamage(ServerLevel level, ItemStack tool, Entity target, DamageSource source, float damage) {
		for (Map.Entry<Holder<Enchantment>, Integer> entry : tool.getEnchantments().entrySet()) {
			damage = entry.getKey().value().modifyDamage(level, entry.getValue(), target, source, damage);
		}
		return damage;
	}

	/**
	 * The victim's enchantments run their victim-owned effects, then the attacker's run their
	 * attacker-owned ones, each from the slots the enchantment applies in.
	 */
	public static void doPostAttackEffects(ServerLevel level, Entity victim, DamageSource source) {
		if (victim instanceof LivingEntity livingVictim) {
			runOnEquipment(level, livingVictim, EnchantmentTarget.VICTIM, victim, source);
		}
		if (source.getEntity() instanceof LivingEntity attacker) {
			runOnEquipment(level, attacker, EnchantmentTarget.ATTACKER, victim, source);
		}
	}

	private static void runOnEquipment(ServerLevel level, LivingEntity owner, EnchantmentTarget forTarget, Entity victim, DamageSource source) {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack stack = owner.getItemBySlot(slot);
			for (Map.Entry<Holder<Enchantment>, Integer> entry : stack.getEnchantments().entrySet()) {
				Enchantment enchantment = entry.getKey().value();
				if (enchantment.matchingSlot(slot)) {
					enchantment.doPostAttack(level, entry.getValue(), new EnchantedItemInUse(stack, slot, owner), forTarget, victim, source);
				}
			}
		}
	}
}
