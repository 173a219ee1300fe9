// Stand-in for JEI's runtime (host side): runs plugins and records what they register and lay out.
package mezz.jei.api.runtime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public class RecordingJei implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration,
		IJeiHelpers, IGuiHelper {
	public final List<IRecipeCategory<?>> categories = new ArrayList<>();
	public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
	public final Map<RecipeType<?>, List<class_1799>> catalysts = new LinkedHashMap<>();

	/** Runs each phase for every plugin, in JEI's order: categories, recipes, catalysts. */
	public void load(IModPlugin... plugins) {
		for (IModPlugin p : plugins) p.registerCategories(this);
		for (IModPlugin p : plugins) p.registerRecipes(this);
		for (IModPlugin p : plugins) p.registerRecipeCatalysts(this);
	}

	/** Lays out one recipe with its category, as the viewer does before drawing it. */
	public static <T> Layout layout(IRecipeCategory<T> category, T recipe) {
		Layout layout = new Layout();
		category.setRecipe(layout, recipe, new IFocusGroup() {
		});
		return layout;
	}

	@Override
	public void addRecipeCategories(IRecipeCategory<?>... added) {
		categories.addAll(Arrays.asList(added));
	}

	@Override
	public IJeiHelpers getJeiHelpers() {
		return this;
	}

	@Override
	public <T> void addRecipes(RecipeType<T> type, List<T> added) {
		recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(added);
	}

	@Override
	public void addRecipeCatalyst(class_1799 catalyst, RecipeType<?>... types) {
		for (RecipeType<?> type : types) catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(catalyst);
	}

	@Override
	public IGuiHelper getGuiHelper() {
		return this;
	}

	@Override
	public Drawable createDrawable(class_2960 texture, int u, int v, int width, int height) {
		// Only records the region and size. JEI's helper returns a drawable that actually renders
		// the texture.
		return new Drawable(texture, u, v, width, height, null);
	}

	@Override
	public Drawable createDrawableItemStack(class_1799 stack) {
		return new Drawable(null, 0, 0, 16, 16, stack);
	}

	@Override
	public Drawable createBlankDrawable(int width, int height) {
		return new Drawable(null, 0, 0, width, height, null);
	}

	/** A texture region, an item stack (16x16) or blank space. */
	public record Drawable(class_2960 texture, int u, int v, int getWidth, int getHeight, class_1799 stack) implements IDrawable {
		@Override
		public String toString() {
			if (texture != null) return "texture " + texture + " at " + u + "," + v + " size " + getWidth + "x" + getHeight;
			if (stack != null) return "item " + stack;
			return "blank " + getWidth + "x" + getHeight;
		}
	}

	public static class Layout implements IRecipeLayoutBuilder, IRecipeSlotsView {
		public final List<Slot> slots = new ArrayList<>();

		@Override
		public Slot addSlot(RecipeIngredientRole role, int x, int y) {
			Slot slot = new Slot(role, x, y);
			slots.add(slot);
			return slot;
		}

		@Override
		public List<IRecipeSlotView> getSlotViews(RecipeIngredientRole role) {
			return slots.stream().filter(s -> s.role == role).<IRecipeSlotView>map(s -> s).toList();
		}

		@Override
		public String toString() {
			return slots.toString();
		}
	}

	/** A slot; it shows its first stack. */
	public static class Slot implements IRecipeSlotBuilder, IRecipeSlotView {
		public final RecipeIngredientRole role;
		public final int x, y;
		public final List<class_1799> stacks = new ArrayList<>();

		Slot(RecipeIngredientRole role, int x, int y) {
			this.role = role;
			this.x = x;
			this.y = y;
		}

		@Override
		public Slot addItemStack(class_1799 stack) {
			stacks.add(stack);
			return this;
		}

		@Override
		public Slot addItemStacks(List<class_1799> added) {
			stacks.addAll(added);
			return this;
		}

		@Override
		public <T> Optional<T> getDisplayedIngredient(IIngredientType<T> type) {
			// Always the first stack, or empty when there is none or it is not of the asked type.
			// JEI's viewer instead cycles through a slot's stacks over time.
			return stacks.stream().findFirst().filter(type.getIngredientClass()::isInstance).map(type.getIngredientClass()::cast);
		}

		@Override
		public String toString() {
			return role + " at " + x + "," + y + " " + stacks;
		}
	}
}
