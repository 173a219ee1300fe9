// Stand-in for Minecraft's ItemStack (class_1799): an item, a count and data components compared by value.
package net.minecraft;

import java.util.Objects;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(class_1792.EMPTY, 0);
	private final class_1792 item;
	private int count;
	private final class_9323 components;

	public class_1799(class_1935 item) {
		this(item, 1);
	}

	public class_1799(class_1935 item, int count) {
		// A new stack starts with no components in this stub, whereas the game's stacks start from
		// their item's default components.
		this(item == null ? null : item.method_8389(), count, new class_9323());
	}

	private class_1799(class_1792 item, int count, class_9323 components) {
		this.item = item == null ? class_1792.EMPTY : item;
		this.count = count;
		this.components = components;
	}

	public class_1792 method_7909() {
		return method_7960() ? class_1792.EMPTY : item;
	}

	public int method_7947() {
		return method_7960() ? 0 : count;
	}

	public boolean method_7960() {
		return item == class_1792.EMPTY || count <= 0;
	}

	public void method_7934(int amount) {
		if (this != field_8037) count -= amount;
	}

	public void method_7933(int amount) {
		if (this != field_8037) count += amount;
	}

	public class_1799 method_7972() {
		return method_7960() ? field_8037 : new class_1799(item, count, components.copy());
	}

	public class_1799 method_46651(int count) {
		return method_7960() ? field_8037 : new class_1799(item, count, components.copy());
	}

	public int method_7914() {
		// This stub reads the limit from the item's settings rather than from a max stack size
		// component, so setting that component has no effect.
		return item.maxCount();
	}

	public boolean method_31574(class_1792 item) {
		return method_7909() == item;
	}

	public boolean method_31573(class_6862<class_1792> tag) {
		class_2960 id = class_7923.field_41178.method_10221(method_7909());
		return id != null && tag.members().contains(id);
	}

	public static boolean method_31577(class_1799 a, class_1799 b) {
		return a.method_7909() == b.method_7909() && (a.method_7960() && b.method_7960() || a.components.equals(b.components));
	}

	public <T> void method_57379(class_9331<T> type, T value) {
		if (this != field_8037) components.set(type, value);
	}

	public <T> T method_57824(class_9331<T> type) {
		return components.method_57829(type);
	}

	public <T> T method_57825(class_9331<T> type, T fallback) {
		T value = components.method_57829(type);
		return value != null ? value : fallback;
	}

	public boolean method_57826(class_9331<?> type) {
		return components.method_57829(type) != null;
	}

	public class_9323 method_57353() {
		return components;
	}

	@Override
	public String toString() {
		return method_7960() ? "empty" : count + " " + item + (components.isEmpty() ? "" : " " + components);
	}

	@Override
	public int hashCode() {
		return Objects.hash(item, count);
	}
}
