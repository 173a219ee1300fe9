// Stand-in for Minecraft's Inventories (class_1262): stack list helpers and their NBT form.
package net.minecraft;

import java.util.List;

public class class_1262 {
	/**
	 * Only these three component types are saved and loaded in this stub, whereas the game encodes
	 * every component of a stack.
	 */
	private static final List<class_9331<class_9279>> SAVED = List.of(class_9334.field_49628, class_9334.field_49609, class_9334.field_49610);

	public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 lookup) {
		// Slots are saved as a compound keyed by slot index, unlike the game, which writes a list
		// of entries that each carry a Slot byte.
		class_2487 items = new class_2487();
		for (int i = 0; i < stacks.size(); i++) {
			class_1799 stack = stacks.get(i);
			if (stack.method_7960()) continue;
			class_2487 entry = new class_2487();
			entry.method_10582("id", class_7923.field_41178.method_10221(stack.method_7909()).toString());
			entry.method_10569("count", stack.method_7947());
			for (class_9331<class_9279> type : SAVED) {
				if (stack.method_57826(type)) entry.method_10566(type.name(), stack.method_57824(type).method_57461());
			}
			items.method_10566(Integer.toString(i), entry);
		}
		nbt.method_10566("Items", items);
		return nbt;
	}

	public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 lookup) {
		class_2487 items = nbt.method_10562("Items");
		for (String slot : items.keys()) {
			int i = Integer.parseInt(slot);
			if (i < 0 || i >= stacks.size()) continue;
			class_2487 entry = items.method_10562(slot);
			class_1799 stack = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(entry.method_10558("id"))), entry.method_10550("count"));
			for (class_9331<class_9279> type : SAVED) {
				if (entry.method_10545(type.name())) stack.method_57379(type, class_9279.method_57456(entry.method_10562(type.name())));
			}
			stacks.set(i, stack);
		}
	}

	public static class_1799 method_5430(List<class_1799> stacks, int slot, int amount) {
		if (slot < 0 || slot >= stacks.size() || stacks.get(slot).method_7960() || amount <= 0) return class_1799.field_8037;
		class_1799 stack = stacks.get(slot);
		class_1799 split = stack.method_46651(Math.min(amount, stack.method_7947()));
		stack.method_7934(split.method_7947());
		return split;
	}

	public static class_1799 method_5428(List<class_1799> stacks, int slot) {
		if (slot < 0 || slot >= stacks.size()) return class_1799.field_8037;
		return stacks.set(slot, class_1799.field_8037);
	}
}
