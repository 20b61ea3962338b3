/*
 * Stand-in for Minecraft's level data: the time of day and the thunder. Not Mojang code.
 */
package net.minecraft.world.level.storage;

public class WritableLevelData {
	private long dayTime;
	private boolean thundering;
	private int thunderTime;

	public long getDayTime() {
		return dayTime;
	}

	public void setDayTime(long dayTime) {
		this.dayTime = dayTime;
	}

	public boolean isThundering() {
		return thundering;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}

	/**
	 * Ticks until the thunder starts or stops; 0 leaves it as it is.
	 */
	public int getThunderTime() {
		return thunderTime;
	}

	public void setThunderTime(int thunderTime) {
		this.thunderTime = thunderTime;
	}
}
