/*
 * Stand-in for Minecraft's ItemStack: an item, a count, wear and enchantments. Not Mojang code.
 */
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);

	private final Item item;
	private int count;
	private int damage;
	private final ItemEnchantments enchantments = new ItemEnchantments();

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean isEmpty() {
		return item == null || count <= 0;
	}

	public Item getItem() {
		return item;
	}

	public boolean isDamageableItem() {
		return !isEmpty() && item.maxDamage() > 0;
	}

	public int getMaxDamage() {
		return isEmpty() ? 0 : item.maxDamage();
	}

	public int getDamageValue() {
		return damage;
	}

	public void setDamageValue(int damage) {
		this.damage = Math.max(0, Math.min(damage, getMaxDamage()));
	}

	public void hurtAndBreak(int amount, LivingEntity entity, InteractionHand hand) {
		hurtAndBreak(amount, entity, hand.asEquipmentSlot());
	}

	/**
	 * Wears the item by amount (a negative amount repairs it); it breaks at its maximum damage.
	 * Players with infinite materials wear nothing.
	 */
	public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
		if (!isDamageableItem() || entity instanceof Player player && player.hasInfiniteMaterials() || amount == 0) return;
		// The amount is used as given, whereas Minecraft first lets enchantments such as
		// Unbreaking reduce the wear.
		setDamageValue(damage + amount);
		if (damage >= getMaxDamage()) {
			// Breaking only lowers the count, whereas Minecraft also plays the entity's item-break
			// effects.
			count--;
		}
	}

	public void enchant(Holder<Enchantment> enchantment, int level) {
		enchantments.set(enchantment, level);
	}

	public ItemEnchantments getEnchantments() {
		return enchantments;
	}

	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		return isEmpty() ? InteractionResult.PASS : item.use(level, player, hand);
	}

	@Override
	public String toString() {
		return isEmpty() ? "empty" : count + " " + item + (enchantments.isEmpty() ? "" : " " + enchantments);
	}
}
