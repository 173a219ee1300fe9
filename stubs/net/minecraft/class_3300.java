// Stand-in for Minecraft's ResourceManager (class_3300): finds files under data/<namespace>/<folder>/.
package net.minecraft;

import java.util.Map;
import java.util.function.Predicate;

public interface class_3300 {
	/** Keys are namespace:folder/<rest>; only ids the filter accepts are returned. */
	Map<class_2960, class_3298> method_14488(String folder, Predicate<class_2960> filter);
}
