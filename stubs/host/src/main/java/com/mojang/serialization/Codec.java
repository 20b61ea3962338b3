/*
 * Stand-in for DataFixerUpper's Codec: encodes to and decodes from Gson trees only. Not Mojang code.
 */
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.function.Function;

public interface Codec<A> {
	JsonElement encode(A value);

	A decode(JsonElement json);

	static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
		return new Codec<>() {
			@Override
			public JsonElement encode(A value) {
				return encoder.apply(value);
			}

			@Override
			public A decode(JsonElement json) {
				return decoder.apply(json);
			}
		};
	}

	default MapCodec<A> fieldOf(String name) {
		Codec<A> codec = this;
		return new MapCodec<>() {
			@Override
			public void encode(A value, com.google.gson.JsonObject json) {
				json.add(name, codec.encode(value));
			}

			@Override
			public A decode(com.google.gson.JsonObject json) {
				// A missing key throws here, while DataFixerUpper's field decoder returns an error
				// DataResult instead.
				if (!json.has(name)) throw new IllegalArgumentException("No key " + name + " in " + json);
				return codec.decode(json.get(name));
			}
		};
	}
}
