// Stand-in for Minecraft's Formatting (class_124): colours and bold.
package net.minecraft;

public enum class_124 {
	field_1080, field_1065, field_1060, field_1078, field_1076, field_1054, field_1061, field_1067
}
