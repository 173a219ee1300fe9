// Stand-in for Mojang DFU's MapCodec: decodes a value from the members of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public abstract class MapCodec<A> {
	public abstract A decode(JsonObject obj);

	public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
		MapCodec<A> self = this;
		return new MapCodec<>() {
			@Override
			public B decode(JsonObject obj) {
				return to.apply(self.decode(obj));
			}
		};
	}

	/** Missing or undecodable field gives the fallback. */
	public MapCodec<A> orElse(A fallback) {
		MapCodec<A> self = this;
		return new MapCodec<>() {
			@Override
			public A decode(JsonObject obj) {
				try {
					return self.decode(obj);
				} catch (RuntimeException e) {
					return fallback;
				}
			}
		};
	}

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return new RecordCodecBuilder<>(this);
	}
}
