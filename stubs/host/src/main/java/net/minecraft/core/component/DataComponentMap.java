/*
 * Stand-in for Minecraft's DataComponentMap: typed values by component type. Not Mojang code.
 */
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class DataComponentMap {
	private final Map<DataComponentType<?>, Object> values = new LinkedHashMap<>();

	public boolean has(DataComponentType<?> type) {
		return values.containsKey(type);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<T> type) {
		return (T) values.get(type);
	}

	/**
	 * The game's DataComponentMap has no set; this stub's map can change after it is made.
	 */
	public <T> void set(DataComponentType<T> type, T value) {
		values.put(type, value);
	}

	public Set<DataComponentType<?>> keySet() {
		return values.keySet();
	}
}
