/*
 * Stand-in for Minecraft's ItemEnchantments: enchantment holders by level. Not Mojang code.
 */
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;

public final class ItemEnchantments {
	private final Map<Holder<Enchantment>, Integer> levels = new LinkedHashMap<>();

	public int getLevel(Holder<Enchantment> enchantment) {
		return levels.getOrDefault(enchantment, 0);
	}

	public void set(Holder<Enchantment> enchantment, int level) {
		if (level <= 0) {
			levels.remove(enchantment);
		} else {
			// The level is stored as given, whereas Minecraft caps it at 255 and keeps
			// ItemEnchantments immutable, changing them through a mutable copy.
			levels.put(enchantment, level);
		}
	}

	public Set<Map.Entry<Holder<Enchantment>, Integer>> entrySet() {
		return levels.entrySet();
	}

	public boolean isEmpty() {
		return levels.isEmpty();
	}

	@Override
	public String toString() {
		StringBuilder out = new StringBuilder("{");
		levels.forEach((holder, level) -> out.append(out.length() > 1 ? ", " : "")
				.append(holder.unwrapKey().map(key -> key.identifier().toString()).orElse("?")).append(' ').append(level));
		return out.append('}').toString();
	}
}
