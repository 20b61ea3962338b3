/*
 * Stand-in for Minecraft's AttributeMap: base values only, the stand-in has no modifiers. Not
 * Mojang code.
 */
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public class AttributeMap {
	private final Map<Holder<Attribute>, Double> baseValues = new HashMap<>();

	public boolean hasAttribute(Holder<Attribute> attribute) {
		return baseValues.containsKey(attribute);
	}

	public double getBaseValue(Holder<Attribute> attribute) {
		Double value = baseValues.get(attribute);
		if (value == null) throw new IllegalArgumentException("No attribute " + attribute.value().name());
		return value;
	}

	public double getValue(Holder<Attribute> attribute) {
		return getBaseValue(attribute);
	}

	/**
	 * Any attribute can be added here, unlike the game's map, which only holds the attributes its
	 * entity type supplies.
	 */
	public void setBaseValue(Holder<Attribute> attribute, double value) {
		baseValues.put(attribute, value);
	}
}
