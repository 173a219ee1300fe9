// Stand-in for Minecraft's HandledScreen (class_465): a screen over a screen handler; render draws the background, then calls the hooks.
package net.minecraft;

public class class_465<T extends class_1703> {
	protected final T field_2797;
	protected final class_2561 title;
	protected final class_327 field_22793 = class_310.method_1551().field_1772;
	protected int field_2792 = 176;
	protected int field_2779 = 166;
	protected int field_2776;
	protected int field_2800;

	public class_465(T handler, class_1661 inventory, class_2561 title) {
		this.field_2797 = handler;
		this.title = title;
	}

	/** Host side: centres the background in a window of the given size. */
	public void init(int width, int height) {
		field_2776 = (width - field_2792) / 2;
		field_2800 = (height - field_2779) / 2;
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		method_25420(context, mouseX, mouseY, delta);
		context.method_51448().method_22903();
		context.method_51448().method_46416(field_2776, field_2800, 0);
		for (class_1735 slot : field_2797.field_7761) method_2385(context, slot);
		method_2388(context, mouseX, mouseY);
		context.method_51448().method_22909();
	}

	protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
	}

	protected void method_2388(class_332 context, int mouseX, int mouseY) {
		context.method_51439(field_22793, title, 8, 6, 0x404040, false);
	}

	protected void method_2380(class_332 context, int mouseX, int mouseY) {
	}

	protected void method_2385(class_332 context, class_1735 slot) {
		if (slot.method_7681()) context.item(slot.method_7677(), slot.field_7873, slot.field_7872);
	}

	public boolean method_25402(double mouseX, double mouseY, int button) {
		return false;
	}

	/** The screen's background: the game's dim (not drawn here), then the handled screen's own background. */
	public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
		method_2389(context, delta, mouseX, mouseY);
	}
}
