// Stand-in for Minecraft's CraftingRecipe (class_3955).
package net.minecraft;

public interface class_3955 {
	boolean method_8115(class_9694 input, class_1937 world);
	class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup);
	boolean method_8113(int width, int height);
	class_1799 method_8110(class_7225.class_7874 lookup);
	class_1865<?> method_8119();
	class_7710 method_45441();

	default class_3956<?> method_17716() {
		return class_3956.field_17545;
	}

	default class_2371<class_1856> method_8117() {
		return class_2371.method_10211();
	}
}
