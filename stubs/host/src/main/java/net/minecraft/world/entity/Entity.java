/*
 * Stand-in for Minecraft's Entity: position, motion, fire and freezing, ticking, and the blocks it
 * stands inside. Not Mojang code.
 */
package net.minecraft.world.entity;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	private static final int TICKS_REQUIRED_TO_FREEZE = 140;

	private final EntityType<?> type;
	private final Level level;
	protected final Random random = new Random();
	private double x;
	private double y;
	private double z;
	private Vec3 deltaMovement = Vec3.ZERO;
	private boolean onGround;
	private int ticksFrozen;
	private int remainingFireTicks;
	protected boolean isInPowderSnow;
	/**
	 * Set when the motion changed on the server and must be sent to clients.
	 */
	public boolean syncVelocity;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public EntityType<?> getType() {
		return type;
	}

	public Level level() {
		return level;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public double getRandomY() {
		return y + type.getHeight() * random.nextDouble();
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vec3 position() {
		return new Vec3(x, y, z);
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(x, y, z);
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 deltaMovement) {
		this.deltaMovement = deltaMovement;
	}

	public void setDeltaMovement(double dx, double dy, double dz) {
		setDeltaMovement(new Vec3(dx, dy, dz));
	}

	/**
	 * Only adds to the motion and leaves syncVelocity unset, unlike the game's push, which also
	 * marks the motion to be sent to clients.
	 */
	public void push(double dx, double dy, double dz) {
		setDeltaMovement(deltaMovement.add(dx, dy, dz));
	}

	public boolean onGround() {
		return onGround;
	}

	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}

	public int getTicksFrozen() {
		return ticksFrozen;
	}

	public void setTicksFrozen(int ticksFrozen) {
		this.ticksFrozen = ticksFrozen;
	}

	public int getTicksRequiredToFreeze() {
		return TICKS_REQUIRED_TO_FREEZE;
	}

	/**
	 * Compares with the constant rather than getTicksRequiredToFreeze() as the game does, so
	 * overriding that method leaves this check unchanged.
	 */
	public boolean isFullyFrozen() {
		return ticksFrozen >= TICKS_REQUIRED_TO_FREEZE;
	}

	public void setIsInPowderSnow(boolean isInPowderSnow) {
		this.isInPowderSnow = isInPowderSnow;
	}

	public boolean isOnFire() {
		return remainingFireTicks > 0;
	}

	public int getRemainingFireTicks() {
		return remainingFireTicks;
	}

	public void setRemainingFireTicks(int remainingFireTicks) {
		this.remainingFireTicks = remainingFireTicks;
	}

	public void igniteForSeconds(float seconds) {
		igniteForTicks((int) Math.floor(seconds * 20.0F));
	}

	public void igniteForTicks(int ticks) {
		if (remainingFireTicks < ticks) remainingFireTicks = ticks;
	}

	public void clearFire() {
		remainingFireTicks = 0;
	}

	public boolean isSpectator() {
		return false;
	}

	public ItemStack getWeaponItem() {
		return null;
	}

	public abstract boolean hurtServer(ServerLevel level, DamageSource source, float amount);

	public void tick() {
		// Only counts fire down, unlike the game's tick, which also burns the entity for damage
		// every 20 ticks.
		if (remainingFireTicks > 0) remainingFireTicks--;
	}

	/**
	 * Hands the entity to the block it stands inside, as the game does after moving it.
	 */
	protected void applyEffectsFromBlocks() {
		isInPowderSnow = false;
		// Only the single block at the entity's position is visited, unlike the game, which visits
		// each block the bounding box touches.
		BlockPos pos = blockPosition();
		BlockState state = level.getBlockState(pos);
		state.getBlock().entityInside(state, level, pos, this, InsideBlockEffectApplier.NOOP, true);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + type + " at " + x + ", " + y + ", " + z + "]";
	}
}
