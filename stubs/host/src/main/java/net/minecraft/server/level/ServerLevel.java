/*
 * Stand-in for Minecraft's ServerLevel: players and entities, the tick (weather, time, entities),
 * and the particles and sounds it sends, kept so they can be read back. Not Mojang code.
 */
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.storage.WritableLevelData;

public class ServerLevel extends Level {
	public record SentParticles(ParticleOptions options, double x, double y, double z, int count) {
	}

	public record PlayedSound(SoundEvent sound, double x, double y, double z, float volume, float pitch) {
	}

	private final List<ServerPlayer> players = new ArrayList<>();
	private final List<Entity> entities = new ArrayList<>();
	private final List<SentParticles> sentParticles = new ArrayList<>();
	private final List<PlayedSound> playedSounds = new ArrayList<>();
	private final DamageSources damageSources = new DamageSources();

	public ServerLevel(WritableLevelData levelData, ResourceKey<Level> dimension, RegistryAccess registryAccess,
			Holder<DimensionType> dimensionType) {
		super(levelData, dimension, registryAccess, dimensionType, false, false, 0L, 1000000);
	}

	public List<ServerPlayer> players() {
		return players;
	}

	public void addNewPlayer(ServerPlayer player) {
		players.add(player);
		entities.add(player);
	}

	public boolean addFreshEntity(Entity entity) {
		// Always adds, even an entity already present; the game refuses an entity whose UUID it
		// already holds and returns false.
		return entities.add(entity);
	}

	public List<Entity> getAllEntities() {
		return List.copyOf(entities);
	}

	public DamageSources damageSources() {
		return damageSources;
	}

	public void tick(BooleanSupplier haveTime) {
		advanceWeatherCycle();
		tickTime();
		getAllEntities().forEach(Entity::tick);
	}

	protected void tickTime() {
		levelData.setDayTime(levelData.getDayTime() + 1);
	}

	private void advanceWeatherCycle() {
		int thunderTime = levelData.getThunderTime();
		if (thunderTime > 0) {
			levelData.setThunderTime(--thunderTime);
			if (thunderTime == 0) levelData.setThundering(!levelData.isThundering());
		}
	}

	public void setDayTime(long dayTime) {
		levelData.setDayTime(dayTime);
	}

	/**
	 * Sets the thunder now; after weatherTime ticks (if not 0) it turns over. Rain is not modelled.
	 */
	public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) {
		levelData.setThundering(thundering);
		levelData.setThunderTime(weatherTime);
	}

	public int sendParticles(ParticleOptions options, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		sentParticles.add(new SentParticles(options, x, y, z, count));
		// Returns the count asked for; the game returns how many players the particles were sent
		// to.
		return count;
	}

	public void playSound(Entity except, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) {
		playedSounds.add(new PlayedSound(sound.value(), x, y, z, volume, pitch));
	}

	public List<SentParticles> sentParticles() {
		return sentParticles;
	}

	public List<PlayedSound> playedSounds() {
		return playedSounds;
	}
}
