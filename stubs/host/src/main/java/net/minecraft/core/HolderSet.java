/*
 * Stand-in for Minecraft's HolderSet: a plain list (Direct) or a tag's contents (Named). Not
 * Mojang code.
 */
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.tags.TagKey;

public interface HolderSet<T> extends Iterable<Holder<T>> {
	List<Holder<T>> contents();

	default Optional<TagKey<T>> unwrapKey() {
		return Optional.empty();
	}

	default Stream<Holder<T>> stream() {
		return contents().stream();
	}

	default int size() {
		return contents().size();
	}

	default boolean contains(Holder<T> holder) {
		return contents().contains(holder);
	}

	@Override
	default Iterator<Holder<T>> iterator() {
		return contents().iterator();
	}

	@SafeVarargs
	static <T> Direct<T> direct(Holder<T>... holders) {
		return new Direct<>(List.of(holders));
	}

	static <T> Direct<T> direct(List<? extends Holder<T>> holders) {
		return new Direct<>(List.copyOf(holders));
	}

	record Direct<T>(List<Holder<T>> contents) implements HolderSet<T> {
	}

	/**
	 * A tag: empty until the registry binds its contents.
	 */
	final class Named<T> implements HolderSet<T> {
		private final TagKey<T> key;
		/**
		 * An unbound tag reads as empty here, whereas in recent Minecraft reading an unbound tag's
		 * contents throws.
		 */
		private List<Holder<T>> contents = List.of();

		Named(TagKey<T> key) {
			this.key = key;
		}

		public TagKey<T> key() {
			return key;
		}

		@Override
		public Optional<TagKey<T>> unwrapKey() {
			return Optional.of(key);
		}

		@Override
		public List<Holder<T>> contents() {
			return contents;
		}

		void bind(List<Holder<T>> holders) {
			contents = List.copyOf(holders);
		}
	}
}
