/*
 * Stand-in for DataFixerUpper's RecordCodecBuilder: records of one or two fields, as the mod's
 * effects use. Not Mojang code.
 */
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;

import com.mojang.serialization.MapCodec;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
	private final BiConsumer<O, JsonObject> encoder;
	private final Function<JsonObject, F> decoder;

	private RecordCodecBuilder(BiConsumer<O, JsonObject> encoder, Function<JsonObject, F> decoder) {
		this.encoder = encoder;
		this.decoder = decoder;
	}

	public static <O, F> RecordCodecBuilder<O, F> of(MapCodec<F> field, Function<O, F> getter) {
		return new RecordCodecBuilder<>((value, json) -> field.encode(getter.apply(value), json), field::decode);
	}

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		RecordCodecBuilder<O, O> built = builder.apply(new Instance<>());
		return new MapCodec<>() {
			@Override
			public void encode(O value, JsonObject json) {
				built.encoder.accept(value, json);
			}

			@Override
			public O decode(JsonObject json) {
				return built.decoder.apply(json);
			}
		};
	}

	public static final class Instance<O> {
		public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) {
			return new P1<>(f1);
		}

		public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
			return new P2<>(f1, f2);
		}
	}

	public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
		/**
		 * The instance argument is ignored; decoding runs the field decoder, then the factory,
		 * with no DataResult as DataFixerUpper gives.
		 */
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> factory) {
			return new RecordCodecBuilder<>(f1.encoder, json -> factory.apply(f1.decoder.apply(json)));
		}
	}

	public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> factory) {
			return new RecordCodecBuilder<>(f1.encoder.andThen(f2.encoder),
					json -> factory.apply(f1.decoder.apply(json), f2.decoder.apply(json)));
		}
	}
}
