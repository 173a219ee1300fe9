// Stand-in for Minecraft's DrawContext (class_332): records what is drawn, one line each, so a run can print it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing is rendered; each call appends a line to drawn, with positions offset by the matrix
 * stack's x and y, except tooltips, which record their raw coordinates.
 */
public class class_332 {
	private final class_4587 matrices = new class_4587();
	/** Host side: what was drawn, in order. */
	public final List<String> drawn = new ArrayList<>();

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		drawn.add(String.format("fill %d,%d..%d,%d #%08X", x1 + matrices.x, y1 + matrices.y, x2 + matrices.x, y2 + matrices.y, color));
	}

	public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
		method_25290(texture, x, y, u, v, width, height, 256, 256);
	}

	public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		drawn.add(String.format("texture %s at %d,%d uv %d,%d size %dx%d", texture, x + matrices.x, y + matrices.y, (int) u, (int) v, width, height));
	}

	public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
		drawn.add(String.format("text \"%s\" at %d,%d", text, x + matrices.x, y + matrices.y));
		return x + renderer.width(text);
	}

	public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
		return method_51433(renderer, text.getString(), x, y, color, shadow);
	}

	public void method_51438(class_327 renderer, class_2561 text, int x, int y) {
		drawn.add(String.format("tooltip \"%s\" at %d,%d", text.getString(), x, y));
	}

	/** Host side: an item drawn in a slot. */
	public void item(class_1799 stack, int x, int y) {
		drawn.add(String.format("item %s at %d,%d", stack, x + matrices.x, y + matrices.y));
	}

	public class_4587 method_51448() {
		return matrices;
	}
}
