// Stand-in for Minecraft's BlockStateModelGenerator (class_4910): nothing is generated through it here.
package net.minecraft;

public class class_4910 {
}
