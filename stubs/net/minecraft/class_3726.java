// Stand-in for Minecraft's ShapeContext (class_3726): passed through to shape hooks.
package net.minecraft;

public interface class_3726 {
}
