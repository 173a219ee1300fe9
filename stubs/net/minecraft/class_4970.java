// Stand-in for Minecraft's AbstractBlock (class_4970): the block hooks the mod overrides, with plain default bodies.
package net.minecraft;

public abstract class class_4970 {
	protected final class_2251 settings;

	protected class_4970(class_2251 settings) {
		this.settings = settings;
	}

	public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) { return class_1269.field_5811; }
	public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }
	/**
	 * Always 15 here; Minecraft gives 0 or 1 unless the state is an opaque full cube.
	 */
	public int method_9505(class_2680 state, class_1922 world, class_2338 pos) { return 15; }
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1081(0, 0, 0, 1, 1, 1); }
	public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return method_9530(state, world, pos, context); }
	public class_265 method_9571(class_2680 state, class_1922 world, class_2338 pos) { return method_9530(state, world, pos, null); }
	public boolean method_9522(class_2680 state, class_2680 stateFrom, class_2350 direction) { return false; }
	public boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) { return false; }
	public boolean method_9506(class_2680 state) { return false; }
	public boolean method_9498(class_2680 state) { return false; }
	/**
	 * Fixed here; Minecraft gives 0.2 only for full cubes, else 1.
	 */
	public float method_9575(class_2680 state, class_1922 world, class_2338 pos) { return 0.2f; }
	public boolean method_9526(class_2680 state) { return false; }

	public static class class_2251 {
		public float hardness;

		public class_2251() {
		}
	}
}
