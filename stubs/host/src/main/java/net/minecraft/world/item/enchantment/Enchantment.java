/*
 * Stand-in for Minecraft's Enchantment: its definition, exclusive set and effect components, and
 * the damage and post-attack steps that run those effects. Not Mojang code.
 */
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Unit;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.item.enchantment.effects.EnchantmentValueEffect;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record Enchantment(Component description, EnchantmentDefinition definition, HolderSet<Enchantment> exclusiveSet,
		DataComponentMap effects) {

	public record Cost(int base, int perLevelAboveFirst) {
		public int calculate(int level) {
			return base + perLevelAboveFirst * (level - 1);
		}
	}

	public record EnchantmentDefinition(HolderSet<Item> supportedItems, Optional<HolderSet<Item>> primaryItems, int weight,
			int maxLevel, Cost minCost, Cost maxCost, int anvilCost, List<EquipmentSlotGroup> slots) {
	}

	public static Cost constantCost(int cost) {
		return new Cost(cost, 0);
	}

	public static EnchantmentDefinition definition(HolderSet<Item> supportedItems, HolderSet<Item> primaryItems, int weight,
			int maxLevel, Cost minCost, Cost maxCost, int anvilCost, EquipmentSlotGroup... slots) {
		return new EnchantmentDefinition(supportedItems, Optional.of(primaryItems), weight, maxLevel, minCost, maxCost, anvilCost, List.of(slots));
	}

	public static EnchantmentDefinition definition(HolderSet<Item> supportedItems, int weight, int maxLevel, Cost minCost,
			Cost maxCost, int anvilCost, EquipmentSlotGroup... slots) {
		return new EnchantmentDefinition(supportedItems, Optional.empty(), weight, maxLevel, minCost, maxCost, anvilCost, List.of(slots));
	}

	public static Builder enchantment(EnchantmentDefinition definition) {
		return new Builder(definition);
	}

	public <T> List<T> getEffects(DataComponentType<List<T>> type) {
		List<T> list = effects.get(type);
		return list != null ? list : List.of();
	}

	public boolean matchingSlot(EquipmentSlot slot) {
		return definition.slots().stream().anyMatch(group -> group.test(slot));
	}

	public static LootContext damageContext(ServerLevel level, int enchantmentLevel, Entity victim, DamageSource source) {
		return new LootContext(level, victim, victim.position(), source, enchantmentLevel);
	}

	public float modifyDamage(ServerLevel level, int enchantmentLevel, Entity victim, DamageSource source, float damage) {
		LootContext context = damageContext(level, enchantmentLevel, victim, source);
		for (ConditionalEffect<EnchantmentValueEffect> effect : getEffects(EnchantmentEffectComponents.DAMAGE)) {
			if (effect.matches(context)) {
				damage = effect.effect().process(enchantmentLevel, damage);
			}
		}
		return damage;
	}

	/**
	 * Runs the post-attack effects owned by forTarget on the entity each one affects.
	 */
	public void doPostAttack(ServerLevel level, int enchantmentLevel, EnchantedItemInUse item, EnchantmentTarget forTarget,
			Entity victim, DamageSource source) {
		for (TargetedConditionalEffect<EnchantmentEntityEffect> effect : getEffects(EnchantmentEffectComponents.POST_ATTACK)) {
			if (effect.enchanted() == forTarget && effect.matches(damageContext(level, enchantmentLevel, victim, source))) {
				Entity affected = switch (effect.affected()) {
					case ATTACKER -> source.getEntity();
					case DAMAGING_ENTITY -> source.getDirectEntity();
					case VICTIM -> victim;
				};
				if (affected != null) {
					effect.effect().apply(level, enchantmentLevel, item, affected, affected.position());
				}
			}
		}
	}

	public static class Builder {
		private final EnchantmentDefinition definition;
		private HolderSet<Enchantment> exclusiveSet = HolderSet.direct(List.of());
		private final DataComponentMap effects = new DataComponentMap();

		public Builder(EnchantmentDefinition definition) {
			this.definition = definition;
		}

		public Builder exclusiveWith(HolderSet<Enchantment> exclusiveSet) {
			this.exclusiveSet = exclusiveSet;
			return this;
		}

		public <E> Builder withEffect(DataComponentType<List<ConditionalEffect<E>>> type, E effect) {
			list(type).add(new ConditionalEffect<>(effect, Optional.empty()));
			return this;
		}

		public <E> Builder withEffect(DataComponentType<List<TargetedConditionalEffect<E>>> type, EnchantmentTarget enchanted,
				EnchantmentTarget affected, E effect, LootItemCondition.Builder requirements) {
			list(type).add(new TargetedConditionalEffect<>(enchanted, affected, effect, Optional.of(requirements.build())));
			return this;
		}

		public <E> Builder withEffect(DataComponentType<List<TargetedConditionalEffect<E>>> type, EnchantmentTarget enchanted,
				EnchantmentTarget affected, E effect) {
			list(type).add(new TargetedConditionalEffect<>(enchanted, affected, effect, Optional.empty()));
			return this;
		}

		public Builder withEffect(DataComponentType<Unit> type) {
			effects.set(type, Unit.INSTANCE);
			return this;
		}

		private <E> List<E> list(DataComponentType<List<E>> type) {
			List<E> list = effects.get(type);
			if (list == null) {
				list = new ArrayList<>();
				effects.set(type, list);
			}
			return list;
		}

		public Enchantment build(Identifier id) {
			// The built enchantment takes this builder's own effect map, so later withEffect calls
			// on the same builder still change it, whereas Minecraft's build makes a fresh map
			// with copied lists.
			return new Enchantment(Component.translatable("enchantment." + id.namespace() + "." + id.path()), definition, exclusiveSet, effects);
		}
	}
}
