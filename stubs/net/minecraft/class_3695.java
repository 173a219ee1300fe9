// Stand-in for Minecraft's Profiler (class_3695): named sections pushed and popped.
package net.minecraft;

public interface class_3695 {
	void method_15396(String location);

	void method_15407();
}
