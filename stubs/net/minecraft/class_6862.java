// Stand-in for Minecraft's TagKey (class_6862): a named set of registry ids.
package net.minecraft;

import java.util.Set;

public record class_6862<T>(class_2960 id, Set<class_2960> members) {
}
