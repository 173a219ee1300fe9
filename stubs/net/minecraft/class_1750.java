// Stand-in for Minecraft's ItemPlacementContext (class_1750): placing a block, with the placer's facing.
package net.minecraft;

public class class_1750 extends class_1838 {
	public class_1750(class_1838 context) {
		super(context.method_8045(), context.player(), class_1268.field_5808, context.method_8037());
	}

	public class_2350 method_8042() {
		return player().facing;
	}
}
