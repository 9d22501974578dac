/*
 * Base for a list row: the owning list assigns its rectangle, subclasses fill its horizontal
 * layout, and its own selected flag is separate from the list's selection.
 */
package journeymap.client.ui.component;

import java.util.List;

import net.minecraft.client.gui.ComponentPath;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.client.gui.navigation.FocusNavigationEvent;
import net.minecraft.client.gui.navigation.ScreenRectangle;

/** Its widgets take no focus; the slot does. */
public abstract class Slot implements GuiEventListener {
    protected final LinearLayout layout = LinearLayout.horizontal();
    /**
     * Null until the owning list first lays the row out.
     */
    private ScreenRectangle rectangle;
    private boolean selected;

    public void setRectangle(ScreenRectangle rectangle) { this.rectangle = rectangle; }

    @Override
    public ScreenRectangle getRectangle() { return rectangle; }
    public LinearLayout getLayout() { return layout; }
    public List<? extends GuiEventListener> children() { return List.of(); }

    public ComponentPath focusPathAtIndex(FocusNavigationEvent event, int index) {
        // The path ends at the row, so focus never moves into its layout.
        return ComponentPath.leaf(this);
    }

    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
