/*
 * Stand-in for DataFixerUpper's MapCodec: fields of a Gson object. Not Mojang code.
 */
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public abstract class MapCodec<A> {
	public abstract void encode(A value, JsonObject json);

	public abstract A decode(JsonObject json);

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return RecordCodecBuilder.of(this, getter);
	}

	public Codec<A> codec() {
		// Non-object input throws here, whereas DataFixerUpper returns an error result.
		return Codec.of(value -> {
			JsonObject json = new JsonObject();
			encode(value, json);
			return json;
		}, (JsonElement json) -> decode(json.getAsJsonObject()));
	}
}
