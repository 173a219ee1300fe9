// Stand-in for JEI's IGuiHelper: makes drawables from a texture region, an item stack or blank space.
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.IDrawable;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public interface IGuiHelper {
	IDrawable createDrawable(class_2960 texture, int u, int v, int width, int height);

	IDrawable createDrawableItemStack(class_1799 stack);

	IDrawable createBlankDrawable(int width, int height);
}
