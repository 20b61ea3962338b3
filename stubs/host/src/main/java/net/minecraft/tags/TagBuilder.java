/*
 * Stand-in for Minecraft's TagBuilder: the entries of a tag file. Not Mojang code.
 */
package net.minecraft.tags;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class TagBuilder {
	/**
	 * An element id, or a tag id starting with #; an optional entry is skipped when it is missing.
	 */
	public record Entry(String id, boolean required) {
	}

	private final List<Entry> entries = new ArrayList<>();

	public TagBuilder addElement(Identifier id) {
		entries.add(new Entry(id.toString(), true));
		return this;
	}

	public TagBuilder addOptionalTag(Identifier id) {
		entries.add(new Entry("#" + id, false));
		return this;
	}

	public List<Entry> build() {
		return List.copyOf(entries);
	}
}
