// Stand-in for Minecraft's MatrixStack (class_4587): a stack of 2D translations.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
	private final Deque<int[]> saved = new ArrayDeque<>();
	int x;
	int y;

	public void method_22903() {
		saved.push(new int[] {x, y});
	}

	public void method_46416(float dx, float dy, float dz) {
		x += (int) dx;
		y += (int) dy;
	}

	public void method_22909() {
		int[] top = saved.pop();
		x = top[0];
		y = top[1];
	}
}
