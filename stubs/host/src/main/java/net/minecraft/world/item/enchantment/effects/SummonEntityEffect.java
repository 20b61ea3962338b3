/*
 * Stand-in for Minecraft's SummonEntityEffect. Not Mojang code.
 */
package net.minecraft.world.item.enchantment.effects;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.PlainJson;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.phys.Vec3;

public record SummonEntityEffect(HolderSet<EntityType<?>> entityTypes, boolean joinTeam) implements EnchantmentEntityEffect {
	public static final MapCodec<SummonEntityEffect> CODEC = PlainJson.recordCodec();

	/**
	 * Spawns one of the entity types, picked at random, at the origin.
	 */
	@Override
	public void apply(ServerLevel level, int enchantmentLevel, EnchantedItemInUse item, Entity entity, Vec3 origin) {
		List<Holder<EntityType<?>>> types = entityTypes.contents();
		if (types.isEmpty()) return;
		// joinTeam is ignored here; Minecraft's effect adds the summoned entity to the affected
		// entity's team when it is set.
		Entity summoned = types.get(level.getRandom().nextInt(types.size())).value().create(level);
		if (summoned != null) {
			summoned.setPos(origin.x(), origin.y(), origin.z());
			level.addFreshEntity(summoned);
		}
	}

	@Override
	public MapCodec<SummonEntityEffect> codec() {
		return CODEC;
	}
}
