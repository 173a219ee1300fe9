// Stand-in for Minecraft's World (class_1937): block states and block entities by position, a random and a time.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1937 implements class_1922 {
	public final boolean field_9236;
	public final class_5819 field_9229 = new class_5819();
	private final Map<class_2338, class_2680> states = new LinkedHashMap<>();
	private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
	private long time;

	public class_1937(boolean client) {
		this.field_9236 = client;
	}

	public long method_8510() {
		return time;
	}

	public class_2586 method_8321(class_2338 pos) {
		return blockEntities.get(pos);
	}

	public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
	}

	/** Host side: sets a block and creates its block entity where the block provides one. */
	public void setBlockState(class_2338 pos, class_2680 state) {
		states.put(pos, state);
		blockEntities.remove(pos);
		if (state.getBlock() instanceof class_2343 provider) {
			class_2586 blockEntity = provider.method_10123(pos, state);
			if (blockEntity != null) {
				blockEntity.field_11863 = this;
				blockEntities.put(pos, blockEntity);
			}
		}
	}

	public class_2680 getBlockState(class_2338 pos) {
		return states.get(pos);
	}

	/** Host side: one game tick, running the ticker of every block entity. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void tick() {
		time++;
		for (class_2586 blockEntity : blockEntities.values()) {
			class_2680 state = blockEntity.method_11010();
			class_5558 ticker = ((class_2343) state.getBlock()).method_31645(this, state, blockEntity.getType());
			if (ticker != null) ticker.tick(this, blockEntity.field_11867, state, blockEntity);
		}
	}
}
