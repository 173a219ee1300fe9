// Stand-in for Minecraft's Random (class_5819).
package net.minecraft;

import java.util.Random;

public class class_5819 {
	private final Random random = new Random();

	public boolean method_43056() { return random.nextBoolean(); }
	public float method_43057() { return random.nextFloat(); }
	public int method_43048(int bound) { return random.nextInt(bound); }
}
