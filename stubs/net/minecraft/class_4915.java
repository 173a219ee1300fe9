// Stand-in for Minecraft's ItemModelGenerator (class_4915): hands item models (id item/<path>) to a writer.
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.function.BiConsumer;

public class class_4915 {
	private final BiConsumer<class_2960, JsonObject> writer;

	public class_4915(BiConsumer<class_2960, JsonObject> writer) {
		this.writer = writer;
	}

	/** Model and texture are both <ns>:item/<item path>. */
	public void method_25733(class_1792 item, class_4943 model) {
		class_2960 id = class_7923.field_41178.method_10221(item);
		class_2960 modelId = class_2960.method_60655(id.method_12836(), "item/" + id.method_12832());
		writer.accept(modelId, model.toJson(modelId));
	}
}
