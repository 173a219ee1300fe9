// Stand-in for Minecraft's RegistryWrapper (class_7225): the lookup handed to save and load, passed through.
package net.minecraft;

public interface class_7225 {
	class class_7874 {
	}
}
