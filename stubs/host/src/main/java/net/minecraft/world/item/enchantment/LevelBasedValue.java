/*
 * Stand-in for Minecraft's level-based values: constant, or linear in the enchantment level.
 * Not Mojang code.
 */
package net.minecraft.world.item.enchantment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.mojang.serialization.Codec;

public interface LevelBasedValue {
	Codec<LevelBasedValue> CODEC = Codec.of(LevelBasedValue::toJson, LevelBasedValue::fromJson);

	float calculate(int level);

	static Constant constant(float value) {
		return new Constant(value);
	}

	static Linear perLevel(float base, float perLevelAboveFirst) {
		return new Linear(base, perLevelAboveFirst);
	}

	static Linear perLevel(float perLevel) {
		return new Linear(perLevel, perLevel);
	}

	record Constant(float value) implements LevelBasedValue {
		@Override
		public float calculate(int level) {
			return value;
		}
	}

	record Linear(float base, float perLevelAboveFirst) implements LevelBasedValue {
		@Override
		public float calculate(int level) {
			return base + perLevelAboveFirst * (level - 1);
		}
	}

	private static JsonElement toJson(LevelBasedValue value) {
		if (value instanceof Constant constant) return new JsonPrimitive(constant.value());
		Linear linear = (Linear) value;
		JsonObject json = new JsonObject();
		json.addProperty("type", "minecraft:linear");
		json.addProperty("base", linear.base());
		json.addProperty("per_level_above_first", linear.perLevelAboveFirst());
		return json;
	}

	private static LevelBasedValue fromJson(JsonElement json) {
		if (json.isJsonPrimitive()) return constant(json.getAsFloat());
		// Any object is read as linear without checking its type field, whereas Minecraft
		// dispatches on the type to several kinds of value.
		JsonObject object = json.getAsJsonObject();
		return perLevel(object.get("base").getAsFloat(), object.get("per_level_above_first").getAsFloat());
	}
}
