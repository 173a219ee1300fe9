// Stand-in for Minecraft's BlockHitResult (class_3965): passed through to onUse.
package net.minecraft;

public class class_3965 {
}
