// Stand-in for Minecraft's PlayerInventory (class_1661): the game's 41 slots, 0-35 main (0-8 the hotbar),
// 36-39 armour and 40 the off hand.
package net.minecraft;

import java.util.function.Predicate;

public class class_1661 extends class_1277 {
	/** Host side: the off hand's slot. */
	public static final int OFF_HAND_SLOT = 40;
	public final class_1657 player;
	/** Host side: the selected hotbar slot. */
	public int selectedSlot;

	public class_1661(class_1657 player) {
		super(41);
		this.player = player;
	}

	public boolean method_43256(Predicate<class_1799> predicate) {
		for (int i = 0; i < method_5439(); i++) {
			if (predicate.test(method_5438(i))) return true;
		}
		return false;
	}
}
