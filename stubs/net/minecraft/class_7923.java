// Stand-in for Minecraft's Registries (class_7923): the registries the mod adds to.
package net.minecraft;

public class class_7923 {
	public static final class_2378<class_2248> field_41175 = new class_2378<>(null);
	public static final class_2378<class_2591<?>> field_41181 = new class_2378<>(null);
	public static final class_2378<class_1792> field_41178 = new class_2378<>(class_1792.EMPTY);
	public static final class_2378<class_3917<?>> field_41187 = new class_2378<>(null);
	public static final class_2378<class_1865<?>> field_41189 = new class_2378<>(null);
	public static final class_2378<class_3956<?>> field_41188 = new class_2378<>(null);
	public static final class_2378<class_1761> field_44687 = new class_2378<>(null);
}
