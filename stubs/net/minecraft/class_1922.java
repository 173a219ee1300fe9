// Stand-in for Minecraft's BlockView (class_1922): passed through to block shape hooks.
package net.minecraft;

public interface class_1922 {
}
