/*
 * Helper of the stand-in game, not part of Minecraft: writes vanilla data (records, holders,
 * tags, components) as plain JSON. Field names are the record components in snake_case; an
 * enchantment entity effect is written through its registered codec, under its type's id.
 */
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.mojang.serialization.MapCodec;

import java.lang.reflect.RecordComponent;
import java.util.Collection;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.util.valueproviders.ConstantFloat;
import net.minecraft.world.item.enchantment.LevelBasedValue;
import net.minecraft.world.item.enchantment.effects.AddValue;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.item.enchantment.effects.MultiplyValue;
import net.minecraft.world.level.storage.loot.predicates.DamageSourceCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemEntityPropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.TimeCheck;
import net.minecraft.world.level.storage.loot.predicates.WeatherCheck;

public final class PlainJson {
	private static final Map<Class<?>, String> TYPES = Map.of(
			AddValue.class, "minecraft:add",
			MultiplyValue.class, "minecraft:multiply",
			TimeCheck.class, "minecraft:time_check",
			WeatherCheck.class, "minecraft:weather_check",
			LootItemEntityPropertyCondition.class, "minecraft:entity_properties",
			DamageSourceCondition.class, "minecraft:damage_source_properties");

	private PlainJson() {
	}

	/**
	 * A write-only codec for a vanilla record: the stand-in game reads no data files.
	 */
	public static <R extends Record> MapCodec<R> recordCodec() {
		return new MapCodec<>() {
			@Override
			public void encode(R value, JsonObject json) {
				writeFields(value, json);
			}

			@Override
			public R decode(JsonObject json) {
				throw new UnsupportedOperationException("The stand-in game does not read vanilla data");
			}
		};
	}

	@SuppressWarnings("unchecked")
	public static JsonElement encode(Object value) {
		if (value == null) return JsonNull.INSTANCE;
		if (value instanceof Optional<?> optional) return encode(optional.orElse(null));
		if (value instanceof LevelBasedValue levelBased) return LevelBasedValue.CODEC.encode(levelBased);
		if (value instanceof Number number) return new JsonPrimitive(number);
		if (value instanceof Boolean bool) return new JsonPrimitive(bool);
		if (value instanceof String || value instanceof Identifier) return new JsonPrimitive(value.toString());
		if (value instanceof Unit) return new JsonObject();
		// An enum is written as its constant name in lower case, not through the serialized name
		// that the game's string-representable enums use.
		if (value instanceof Enum<?> constant) return new JsonPrimitive(constant.name().toLowerCase());
		if (value instanceof ConstantFloat constant) return new JsonPrimitive(constant.value());
		if (value instanceof TagKey<?> tag) return new JsonPrimitive("#" + tag.location());
		if (value instanceof Holder.Reference<?> reference) return new JsonPrimitive(reference.key().identifier().toString());
		if (value instanceof Holder<?> holder) return encode(holder.value());
		if (value instanceof HolderSet.Named<?> named) return new JsonPrimitive("#" + named.key().location());
		if (value instanceof HolderSet<?> set) return set.size() == 1 ? encode(set.contents().get(0)) : encode(set.contents());
		if (value instanceof Collection<?> list) {
			JsonArray array = new JsonArray();
			list.forEach(element -> array.add(encode(element)));
			return array;
		}
		if (value instanceof MutableComponent component) {
			JsonObject json = new JsonObject();
			if (component.getKey() != null) json.addProperty("translate", component.getKey()); else json.addProperty("text", component.getString());
			return json;
		}
		if (value instanceof DataComponentMap components) {
			JsonObject json = new JsonObject();
			components.keySet().forEach(type -> json.add(type.toString(), encode(components.get(type))));
			return json;
		}
		if (value instanceof EnchantmentEntityEffect effect) {
			JsonObject json = new JsonObject();
			json.addProperty("type", String.valueOf(BuiltInRegistries.ENCHANTMENT_ENTITY_EFFECT_TYPE.getKey(effect.codec())));
			((MapCodec<EnchantmentEntityEffect>) effect.codec()).encode(effect, json);
			return json;
		}
		if (value instanceof Record record) {
			JsonObject json = new JsonObject();
			if (TYPES.containsKey(record.getClass())) json.addProperty("type", TYPES.get(record.getClass()));
			writeFields(record, json);
			return json;
		}
		return new JsonPrimitive(value.toString());
	}

	/**
	 * A component named definition is written inline, as the game's enchantment files have it.
	 */
	private static void writeFields(Record record, JsonObject json) {
		for (RecordComponent component : record.getClass().getRecordComponents()) {
			Object value = read(component, record);
			if (component.getName().equals("definition") && value instanceof Record definition) {
				writeFields(definition, json);
				continue;
			}
			JsonElement element = encode(value);
			if (!element.isJsonNull()) json.add(snakeCase(component.getName()), element);
		}
	}

	private static Object read(RecordComponent component, Record record) {
		try {
			component.getAccessor().setAccessible(true);
			return component.getAccessor().invoke(record);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String snakeCase(String name) {
		return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
	}
}
