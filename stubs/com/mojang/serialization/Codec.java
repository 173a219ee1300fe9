// Stand-in for Mojang DFU's Codec: decodes a value from JSON (decoding only).
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.function.Function;

public interface Codec<A> {
	Codec<String> STRING = json -> json.getAsJsonPrimitive().getAsString();
	Codec<Integer> INT = json -> json.getAsJsonPrimitive().getAsInt();

	/** Decodes the value; throws a RuntimeException on bad input. */
	A parse(JsonElement json);

	default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
		return json -> to.apply(parse(json));
	}

	default MapCodec<A> fieldOf(String name) {
		return new MapCodec<>() {
			@Override
			public A decode(JsonObject obj) {
				if (!obj.has(name)) throw new IllegalArgumentException("Missing field \"" + name + "\"");
				return parse(obj.get(name));
			}
		};
	}
}
