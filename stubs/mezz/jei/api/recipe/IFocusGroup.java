// Stand-in for JEI's IFocusGroup: what the player is looking up (unused by the mod, passed through).
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
