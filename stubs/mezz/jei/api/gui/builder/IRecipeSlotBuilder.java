// Stand-in for JEI's IRecipeSlotBuilder: fills one slot with the stacks it shows.
package mezz.jei.api.gui.builder;

import java.util.List;
import net.minecraft.class_1799;

public interface IRecipeSlotBuilder {
	IRecipeSlotBuilder addItemStack(class_1799 stack);

	IRecipeSlotBuilder addItemStacks(List<class_1799> stacks);
}
