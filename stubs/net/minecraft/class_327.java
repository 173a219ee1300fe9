// Stand-in for Minecraft's TextRenderer (class_327): fixed-width glyphs.
package net.minecraft;

public class class_327 {
	public int width(String text) {
		return text.length() * 6;
	}
}
