/*
 * Stand-in for Minecraft's LivingEntity: health, attributes, equipment (changes reported to
 * Fabric's equipment event on the server), damage and the living tick. Not Mojang code.
 */
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes = new AttributeMap();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes.setBaseValue(Attributes.MAX_HEALTH, Attributes.MAX_HEALTH.value().defaultValue());
		attributes.setBaseValue(Attributes.KNOCKBACK_RESISTANCE, Attributes.KNOCKBACK_RESISTANCE.value().defaultValue());
		health = getMaxHealth();
	}

	public AttributeMap getAttributes() {
		return attributes;
	}

	public double getAttributeValue(Holder<Attribute> attribute) {
		return attributes.getValue(attribute);
	}

	public float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
	}

	public boolean isDeadOrDying() {
		return health <= 0.0F;
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public boolean hasItemInSlot(EquipmentSlot slot) {
		return !getItemBySlot(slot).isEmpty();
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		ItemStack previous = getItemBySlot(slot);
		equipment.put(slot, stack);
		if (level() instanceof ServerLevel && previous != stack) {
			ServerEntityEvents.EQUIPMENT_CHANGE.invoker().onChange(this, slot, previous, stack);
		}
	}

	public ItemStack getMainHandItem() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public ItemStack getOffhandItem() {
		return getItemBySlot(EquipmentSlot.OFFHAND);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(hand.asEquipmentSlot());
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand.asEquipmentSlot(), stack);
	}

	/**
	 * Entities of the stand-in use no item over time, so this is the main hand, as in the game
	 * when nothing is being used.
	 */
	public InteractionHand getUsedItemHand() {
		return InteractionHand.MAIN_HAND;
	}

	public EquipmentSlot getEquipmentSlotForItem(ItemStack stack) {
		Equippable equippable = stack.isEmpty() ? null : stack.getItem().equippable();
		return equippable != null ? equippable.slot() : EquipmentSlot.MAINHAND;
	}

	@Override
	public ItemStack getWeaponItem() {
		return getMainHandItem();
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (isDeadOrDying()) return false;
		setHealth(getHealth() - Math.max(amount, 0.0F));
		return true;
	}

	@Override
	public void tick() {
		super.tick();
		aiStep();
	}

	/**
	 * Freezing wears off by two a tick outside powder snow and builds by one inside it, up to the
	 * freezing point; then the entity meets the blocks it stands in.
	 */
	protected void aiStep() {
		if (!level().isClientSide() && !isDeadOrDying()) {
			int frozen = getTicksFrozen();
			setTicksFrozen(isInPowderSnow ? Math.min(getTicksRequiredToFreeze(), frozen + 1) : Math.max(0, frozen - 2));
		}
		applyEffectsFromBlocks();
	}
}
