// Stand-in for Minecraft's PlayerEntity (class_1657): an inventory, two hands, chat and the open screen handler.
package net.minecraft;

public class class_1657 {
	private final class_1661 inventory = new class_1661(this);
	private int nextSyncId;
	/** Host side: where the player stands and the handler of the screen it has open. */
	public class_2338 pos = new class_2338(0, 0, 0);
	public class_2350 facing = class_2350.field_11043;
	public class_1703 field_7512;

	public class_1661 method_31548() { return inventory; }
	public class_1799 method_6047() { return inventory.method_5438(inventory.selectedSlot); }
	public class_1799 method_6079() { return inventory.method_5438(class_1661.OFF_HAND_SLOT); }
	public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? method_6047() : method_6079(); }
	public class_2338 method_24515() { return pos; }

	public void method_7353(class_2561 message, boolean overlay) {
		System.out.println("[chat] " + message.getString());
	}

	public void method_17355(class_3908 factory) {
		field_7512 = factory.createMenu(++nextSyncId, inventory, this);
	}
}
