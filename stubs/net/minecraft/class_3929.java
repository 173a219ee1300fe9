// Stand-in for Minecraft's HandledScreens (class_3929): pairs screen handler types with screen factories.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929 {
	private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

	public static <M extends class_1703, U extends class_465<M>> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
		PROVIDERS.put(type, provider);
	}

	/** Host side: the client opens the screen paired with the handler's type, or null where none is. */
	@SuppressWarnings("unchecked")
	public static <M extends class_1703> class_465<M> open(M handler, class_1661 inventory, class_2561 title) {
		class_3930<M, ?> provider = (class_3930<M, ?>) PROVIDERS.get(handler.type);
		return provider == null ? null : provider.create(handler, inventory, title);
	}

	public interface class_3930<T extends class_1703, U extends class_465<T>> {
		U create(T handler, class_1661 inventory, class_2561 title);
	}
}
