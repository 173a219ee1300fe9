// Stand-in for Minecraft's ItemGroup (class_1761): a creative tab with a title, an icon and its entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
	private final class_2561 title;
	private final Supplier<class_1799> icon;
	private final class_7914 entries;

	private class_1761(class_2561 title, Supplier<class_1799> icon, class_7914 entries) {
		this.title = title;
		this.icon = icon;
		this.entries = entries;
	}

	/** Host side: the title, the icon and the entries as the tab would show them. */
	public class_2561 title() { return title; }
	public class_1799 icon() { return icon.get(); }

	public List<class_1799> entries() {
		List<class_1799> list = new ArrayList<>();
		entries.accept(new class_8128(), item -> list.add(new class_1799(item)));
		return list;
	}

	public static class class_7913 {
		private class_2561 title;
		private Supplier<class_1799> icon;
		private class_7914 entries;

		public class_7913 method_47321(class_2561 title) {
			this.title = title;
			return this;
		}

		public class_7913 method_47320(Supplier<class_1799> icon) {
			this.icon = icon;
			return this;
		}

		public class_7913 method_47317(class_7914 entries) {
			this.entries = entries;
			return this;
		}

		public class_1761 method_47324() {
			return new class_1761(title, icon, entries);
		}
	}

	public interface class_7914 {
		void accept(class_8128 displayContext, class_7704 entries);
	}

	public interface class_7704 {
		void method_45421(class_1792 item);
	}

	public static class class_8128 {
	}
}
