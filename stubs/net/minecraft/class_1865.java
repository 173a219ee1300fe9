// Stand-in for Minecraft's RecipeSerializer (class_1865): how a recipe type is read from data and sent to clients.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public interface class_1865<T> {
	class_1865<class_1867> field_9031 = new class_1865<>() {
		@Override public MapCodec<class_1867> method_53736() { return class_1867.CODEC; }
		@Override public class_9139<class_9129, class_1867> method_56104() { return class_1867.PACKET_CODEC; }
	};

	MapCodec<T> method_53736();

	class_9139<class_9129, T> method_56104();
}
