// Stand-in for Minecraft's Item (class_1792): the hooks the mod overrides, with plain default bodies.
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
	public static final class_1792 EMPTY = new class_1792(new class_1793());
	private final class_1793 settings;

	public class_1792(class_1793 settings) {
		this.settings = settings;
	}

	public class_1799 method_7854() {
		return new class_1799(this);
	}

	public class_1269 method_7884(class_1838 context) {
		return class_1269.field_5811;
	}

	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		return class_1271.method_22427(user.method_5998(hand));
	}

	public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
	}

	public class_2561 method_7864(class_1799 stack) {
		return method_7848();
	}

	public class_2561 method_7848() {
		class_2960 id = class_7923.field_41178.method_10221(this);
		return class_2561.method_43471(id == null ? "item.unregistered" : "item." + id.method_12836() + "." + id.method_12832());
	}

	@Override
	public class_1792 method_8389() {
		return this;
	}

	int maxCount() {
		return settings.maxCount;
	}

	@Override
	public String toString() {
		class_2960 id = class_7923.field_41178.method_10221(this);
		return id == null ? "unregistered" : id.method_12832();
	}

	public static class class_1793 {
		int maxCount = 64;

		public class_1793 method_19265(class_4174 food) {
			// The food component is ignored in this stub, whereas the game's settings store it as
			// the item's food data.
			return this;
		}

		/** Host side: items that do not stack (buckets) hold one. */
		public class_1793 maxCount(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}
	}

	public interface class_9635 {
		class_9635 field_51353 = new class_9635() { };
	}
}
