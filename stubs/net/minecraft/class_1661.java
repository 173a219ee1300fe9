// Stand-in for Minecraft's PlayerInventory (class_1661): 36 main slots (0-8 the hotbar) and the off hand.
package net.minecraft;

import java.util.function.Predicate;

public class class_1661 extends class_1277 {
	public final class_1657 player;
	/** Host side: the selected hotbar slot and the off-hand stack. */
	public int selectedSlot;
	public class_1799 offHand = class_1799.field_8037;

	public class_1661(class_1657 player) {
		super(36);
		this.player = player;
	}

	public boolean method_43256(Predicate<class_1799> predicate) {
		for (int i = 0; i < method_5439(); i++) {
			if (predicate.test(method_5438(i))) return true;
		}
		return predicate.test(offHand);
	}
}
