// Stand-in for Minecraft's ItemTags (class_3489): the one item tag the mod names; the stand-in gives it no members.
package net.minecraft;

import java.util.Set;

public class class_3489 {
	public static final class_6862<class_1792> field_28995 = new class_6862<>(class_2960.method_60654("minecraft:field_28995"), Set.of());
}
