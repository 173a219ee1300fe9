// Stand-in for Minecraft's ScreenHandler (class_1703): slots, synced properties and stack moving.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {
	public final class_2371<class_1735> field_7761 = class_2371.method_10211();
	private final List<class_3915> properties = new ArrayList<>();
	public final class_3917<?> type;
	public final int syncId;

	protected class_1703(class_3917<?> type, int syncId) {
		this.type = type;
		this.syncId = syncId;
	}

	/**
	 * Unlike the game's addSlot, this neither sets the slot's id to its index nor tracks its stack
	 * for syncing.
	 */
	protected class_1735 method_7621(class_1735 slot) {
		field_7761.add(slot);
		return slot;
	}

	public class_1735 method_7611(int index) {
		return field_7761.get(index);
	}

	protected void method_17360(class_3913 delegate) {
		for (int i = 0; i < delegate.method_17389(); i++) {
			int index = i;
			method_17362(new class_3915() {
				@Override public int method_17407() { return delegate.method_17390(index); }
				@Override public void method_17404(int value) { delegate.method_17391(index, value); }
			});
		}
	}

	protected class_3915 method_17362(class_3915 property) {
		properties.add(property);
		return property;
	}

	/**
	 * This stub returns empty, whereas the game leaves quick-move abstract for each handler to
	 * define.
	 */
	public class_1799 method_7601(class_1657 player, int index) {
		return class_1799.field_8037;
	}

	/**
	 * This stub always allows use, whereas the game leaves canUse abstract for each handler.
	 */
	public boolean method_7597(class_1657 player) {
		return true;
	}

	protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
		boolean moved = false;
		for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
			for (int n = 0; n < end - start && !stack.method_7960(); n++) {
				class_1735 slot = field_7761.get(fromLast ? end - 1 - n : start + n);
				class_1799 there = slot.method_7677();
				int max = Math.min(slot.method_7675(), stack.method_7914());
				if (pass == 0 && !there.method_7960() && class_1799.method_31577(there, stack) && there.method_7947() < max) {
					int add = Math.min(stack.method_7947(), max - there.method_7947());
					there.method_7933(add);
					stack.method_7934(add);
					slot.method_7668();
					moved = true;
				} else if (pass == 1 && there.method_7960() && slot.method_7680(stack)) {
					slot.method_53512(stack.method_46651(Math.min(stack.method_7947(), max)));
					stack.method_7934(Math.min(stack.method_7947(), max));
					moved = true;
				}
			}
		}
		return moved;
	}

	/** Host side: a player puts what fits of the cursor stack into a slot, as far as the slot accepts it. */
	public boolean place(int index, class_1799 cursor) {
		class_1735 slot = field_7761.get(index);
		if (cursor.method_7960() || !slot.method_7680(cursor)) return false;
		class_1799 there = slot.method_7677();
		int max = Math.min(slot.method_7675(), cursor.method_7914());
		if (there.method_7960()) {
			int n = Math.min(cursor.method_7947(), max);
			slot.method_53512(cursor.method_46651(n));
			cursor.method_7934(n);
			return true;
		}
		if (!class_1799.method_31577(there, cursor) || there.method_7947() >= max) return false;
		int n = Math.min(cursor.method_7947(), max - there.method_7947());
		there.method_7933(n);
		cursor.method_7934(n);
		slot.method_7668();
		return true;
	}

	/** Host side: the server copies slot stacks and property values into the client's handler. */
	public void syncTo(class_1703 client) {
		for (int i = 0; i < field_7761.size(); i++) {
			class_1735 slot = client.method_7611(i);
			if (slot.field_7871 != method_7611(i).field_7871) slot.field_7871.method_5447(slot.method_34266(), method_7611(i).method_7677().method_7972());
		}
		for (int i = 0; i < properties.size(); i++) client.properties.get(i).method_17404(properties.get(i).method_17407());
	}
}
