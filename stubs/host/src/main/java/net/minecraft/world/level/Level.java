/*
 * Stand-in for Minecraft's Level: registries, blocks, time of day and thunder. Brightness follows
 * the time and the weather: night or a thunderstorm is dark outside. The dimension's key and type
 * are taken as the game's constructor does, and not used. Not Mojang code.
 */
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.storage.WritableLevelData;

public abstract class Level {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));

	protected final WritableLevelData levelData;
	private final RegistryAccess registryAccess;
	private final boolean isClientSide;
	private final Random random = new Random();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();

	protected Level(WritableLevelData levelData, ResourceKey<Level> dimension, RegistryAccess registryAccess,
			Holder<DimensionType> dimensionType, boolean isClientSide, boolean isDebug, long biomeZoomSeed, int maxChainedNeighborUpdates) {
		this.levelData = levelData;
		this.registryAccess = registryAccess;
		this.isClientSide = isClientSide;
	}

	public boolean isClientSide() {
		return isClientSide;
	}

	public RegistryAccess registryAccess() {
		return registryAccess;
	}

	public Random getRandom() {
		return random;
	}

	public long getDayTime() {
		return levelData.getDayTime();
	}

	/**
	 * The level runs one clock, the overworld's, which is its time of day.
	 */
	public long getClockTime(Holder<WorldClock> clock) {
		return getDayTime();
	}

	public boolean isThundering() {
		return levelData.isThundering();
	}

	public boolean isDarkOutside() {
		return getDayTime() % 24000L >= 12000L || isThundering();
	}

	public boolean isBrightOutside() {
		return !isDarkOutside();
	}

	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	public void setBlockAndUpdate(BlockPos pos, BlockState state) {
		blocks.put(pos, state);
	}
}
