// Stand-in for Minecraft's Items (class_1802): the game's items the mod names, registered under minecraft ids.
// Items the mod's comments do not name are registered under their field name.
package net.minecraft;

public class class_1802 {
	public static final class_1792 field_8705 = register("water_bucket", 1);
	/**
	 * This stub lets the empty bucket stack to 64, whereas in the game it stacks to 16.
	 */
	public static final class_1792 field_8550 = register("bucket");
	public static final class_1792 field_8187 = register("lava_bucket", 1);
	/**
	 * This stub lets the honey bottle stack to 64, whereas in the game it stacks to 16.
	 */
	public static final class_1792 field_20417 = register("honey_bottle");
	public static final class_1792 field_8469 = register("glass_bottle");
	public static final class_1792 field_28354 = register("axolotl_bucket", 1);
	public static final class_1792 field_8209 = register("salmon");
	public static final class_1792 field_8429 = register("cod");
	public static final class_1792 field_8846 = register("tropical_fish");
	public static final class_1792 field_8323 = register("pufferfish");
	public static final class_1792 field_8280 = register("glass");
	public static final class_1792 field_8620 = register("iron_ingot");
	public static final class_1792 field_8330 = register("pink_dye");
	public static final class_1792 field_49821 = register("breeze_rod");
	public static final class_1792 field_8118 = register("field_8118");
	public static final class_1792 field_16307 = register("field_16307");
	public static final class_1792 field_8732 = register("field_8732");
	public static final class_1792 field_8782 = register("field_8782");
	public static final class_1792 field_8291 = register("field_8291");
	public static final class_1792 field_8725 = register("field_8725");
	public static final class_1792 field_8479 = register("field_8479");
	public static final class_1792 field_8045 = register("field_8045");
	public static final class_1792 field_8759 = register("field_8759");
	public static final class_1792 field_8449 = register("field_8449");
	public static final class_1792 field_8695 = register("field_8695");
	public static final class_1792 field_8463 = register("field_8463");
	public static final class_1792 field_8597 = register("field_8597");
	public static final class_1792 field_27063 = register("field_27063");
	public static final class_1792 field_27019 = register("field_27019");
	public static final class_1792 field_38746 = register("field_38746");
	public static final class_1792 field_8831 = register("field_8831");

	/**
	 * Each item in this stub is a plain class_1792, whereas the game's buckets and bottles use
	 * their own item classes.
	 */
	private static class_1792 register(String path) {
		return register(path, 64);
	}

	private static class_1792 register(String path, int maxCount) {
		return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), new class_1792(new class_1792.class_1793().maxCount(maxCount)));
	}
}
