// Stand-in for Minecraft's BlockEntity (class_2586): world, position, state, dirty flag and NBT save and load.
package net.minecraft;

public class class_2586 {
	private final class_2591<?> type;
	protected class_1937 field_11863;
	protected final class_2338 field_11867;
	private final class_2680 state;

	public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
		this.type = type;
		this.field_11867 = pos;
		this.state = state;
	}

	public class_2680 method_11010() { return state; }
	public class_2591<?> getType() { return type; }

	public void method_5431() {
	}

	public final class_2487 method_38244(class_7225.class_7874 lookup) {
		class_2487 nbt = new class_2487();
		method_11007(nbt, lookup);
		return nbt;
	}

	/** Host side: loads saved data, as a chunk load does. */
	public final void read(class_2487 nbt, class_7225.class_7874 lookup) {
		method_11014(nbt, lookup);
	}

	protected void method_11007(class_2487 nbt, class_7225.class_7874 lookup) {
	}

	protected void method_11014(class_2487 nbt, class_7225.class_7874 lookup) {
	}

	public class_2596<class_2602> method_38235() {
		return null;
	}

	public class_2487 method_16887(class_7225.class_7874 lookup) {
		return new class_2487();
	}
}
