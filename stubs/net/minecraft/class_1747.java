// Stand-in for Minecraft's BlockItem (class_1747): places its block on use.
package net.minecraft;

public class class_1747 extends class_1792 {
	static final java.util.Map<class_2248, class_1792> BLOCK_ITEMS = new java.util.HashMap<>();
	private final class_2248 block;

	public class_1747(class_2248 block, class_1793 settings) {
		super(settings);
		this.block = block;
		BLOCK_ITEMS.put(block, this);
	}

	@Override
	public class_1269 method_7884(class_1838 context) {
		// This stub skips the game's placement checks and always succeeds.
		class_2680 state = block.method_9605(new class_1750(context));
		context.method_8045().setBlockState(context.method_8037(), state);
		context.method_8041().method_7934(1);
		return class_1269.field_5812;
	}
}
