// Stand-in for Fabric API's ResourceManagerHelper: the reload listeners of one resource type.
package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_3302;
import net.minecraft.class_3695;

public final class ResourceManagerHelper {
	private static final Map<class_3264, ResourceManagerHelper> HELPERS = new EnumMap<>(class_3264.class);
	private final List<IdentifiableResourceReloadListener> listeners = new ArrayList<>();

	private ResourceManagerHelper() {
	}

	public static ResourceManagerHelper get(class_3264 type) {
		return HELPERS.computeIfAbsent(type, t -> new ResourceManagerHelper());
	}

	public void registerReloadListener(IdentifiableResourceReloadListener listener) {
		listeners.add(listener);
	}

	/** Host side: the registered listeners, in order. */
	public List<IdentifiableResourceReloadListener> getListeners() {
		return Collections.unmodifiableList(listeners);
	}

	/** Host side: runs every listener over the manager on this thread and waits for each to finish. */
	public void reload(class_3300 manager) {
		class_3302.class_4045 synchronizer = CompletableFuture::completedFuture;
		class_3695 profiler = new class_3695() {
			@Override
			public void method_15396(String location) {
			}

			@Override
			public void method_15407() {
			}
		};
		for (IdentifiableResourceReloadListener listener : listeners) {
			listener.method_25931(synchronizer, manager, profiler, profiler, Runnable::run, Runnable::run).join();
		}
	}
}
