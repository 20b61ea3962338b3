/*
 * Stand-in for Minecraft's MutableComponent. Not Mojang code.
 */
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public final class MutableComponent implements Component {
	private final String key;
	private final String text;

	MutableComponent(String key, String text) {
		this.key = key;
		this.text = text;
	}

	/**
	 * The translation key, or null for literal text.
	 */
	public String getKey() {
		return key;
	}

	@Override
	public String getString() {
		return key != null ? Language.getInstance().getOrDefault(key) : text;
	}

	@Override
	public String toString() {
		return getString();
	}
}
