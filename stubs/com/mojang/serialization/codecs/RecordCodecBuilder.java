// Stand-in for Mojang DFU's RecordCodecBuilder: one field of a record O, decoded as F; groups build the record.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.MapCodec;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
	private final MapCodec<F> field;

	public RecordCodecBuilder(MapCodec<F> field) {
		this.field = field;
	}

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
		RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
		return record.field;
	}

	/**
	 * Only three-field groups exist here, and the result only decodes. DFU's Instance offers
	 * groups of many more fields and builds codecs that also encode.
	 */
	public static final class Instance<O> {
		public <F1, F2, F3> Group3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2,
				RecordCodecBuilder<O, F3> f3) {
			return (inst, make) -> new RecordCodecBuilder<>(new MapCodec<>() {
				@Override
				public O decode(JsonObject obj) {
					return make.apply(f1.field.decode(obj), f2.field.decode(obj), f3.field.decode(obj));
				}
			});
		}
	}

	public interface Group3<O, F1, F2, F3> {
		RecordCodecBuilder<O, O> apply(Instance<O> inst, Function3<F1, F2, F3, O> make);
	}
}
