// Game stand-in. Cells are stacked in the order added.
package net.minecraft.client.gui.layouts;

public class GridLayout extends LinearLayout {
    public GridLayout() { super(true); }
    /**
     * The spacing is ignored here; the game's GridLayout spaces columns by it.
     */
    public GridLayout columnSpacing(int spacing) { return this; }
    public GridLayout rowSpacing(int spacing) { return (GridLayout) spacing(spacing); }
    public <T extends LayoutElement> T addChild(T child, int row, int column) { return addChild(child); }
}
