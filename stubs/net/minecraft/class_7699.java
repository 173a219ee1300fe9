// Stand-in for Minecraft's FeatureSet (class_7699): passed through to screen handler types.
package net.minecraft;

public class class_7699 {
}
