// Stand-in for Minecraft's DataComponentTypes (class_9334): the NBT components the mod reads.
package net.minecraft;

public class class_9334 {
	public static final class_9331<class_9279> field_49628 = new class_9331<>("custom_data");
	public static final class_9331<class_9279> field_49609 = new class_9331<>("entity_data");
	public static final class_9331<class_9279> field_49610 = new class_9331<>("bucket_entity_data");
}
