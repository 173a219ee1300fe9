// Stand-in for Minecraft's Resource (class_3298): one file whose contents can be opened.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;

@FunctionalInterface
public interface class_3298 {
	InputStream method_14482() throws IOException;
}
