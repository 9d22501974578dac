/*
 * Scrollable list of GroupSlot rows for the waypoint manager's group column. It narrows the list
 * by a fixed offset for the scrollbar, paints no background, draws its own selection box and
 * passes each click to every slot's widgets. Arrow keys are handled here: up/down move between
 * rows and tell the manager which group is selected, right remembers the focused row's index, and
 * left returns focus to that row or the first. select and setSelected pick a row by GUID, and
 * setSelected falls back to the first row.
 */
package journeymap.client.ui.waypointmanager.group;

import java.util.Optional;
import java.util.function.Consumer;

import journeymap.client.ui.component.ScrollListLayoutPane;
import journeymap.client.ui.component.Slot;
import journeymap.client.ui.waypointmanager.WaypointManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ComponentPath;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.navigation.FocusNavigationEvent;

public class GroupPanel<T extends GroupSlot> extends ScrollListLayoutPane<T> {
    private int lastIndex = -1;
    /**
     * Space kept for the scrollbar: with this.width 100 and x 20, updateSize gives scrollbarX 113
     * and listWidth 93.
     */
    final int offset = 7;
    final WaypointManager manager;

    public GroupPanel(Minecraft mc, WaypointManager manager, int x, int y, int width, int height, int slotHeight) {
        super(mc, x, y, width, height, slotHeight);
        this.manager = manager;
    }

    @Override
    public void updateSize(int width, int height, int x, int y) {
        // The rectangle is shifted 3 px left of x, but scrollbarX below uses the unshifted x.
        super.setRectangle(width, height,  x - 3, y);
        scrollbarX = this.width + x - offset;
        listWidth = this.width - offset;
    }

    @Override
    public void setListWidth(int width) {
        // Centres the list: panel width 100 with list width 80 gives scrollbarX 180/2-7 = 83 and
        // listWidth 73.
        scrollbarX = (this.width + width) / 2 - offset;
        listWidth = width - offset;
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        getChildAt(mouseX, mouseY);
        return super.mouseReleased(mouseX, mouseY, button);
    }

    @Override
    public void renderSelection(GuiGraphics guiGraphics, int top, int width, int height, int outerColor, int innerColor) {
        // The box is centred on the panel. The outer fill extends 2 px above and below and 4 px
        // past the right; the inner fill is inset by 1 px, so a 1 px border shows.
        int left = this.getX() + (this.width - width) / 2;
        int right = this.getX() + (this.width + width) / 2;
        guiGraphics.fill(left, top - 2, right +4, top + height + 2, outerColor);
        guiGraphics.fill(left + 1, top - 1, right + 3, top + height + 1, innerColor);
    }

    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // keep it transparent
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (isMouseOver(mouseX, mouseY)) {
            // Every row's widgets receive the click whichever row is under the mouse, and each
            // widget's own hit test decides; the list's default handling then selects the row.
            getRootSlots().forEach(s -> s.getLayout().visitWidgets(w -> w.mouseClicked(mouseX, mouseY, button)));
            return super.mouseClicked(mouseX, mouseY, button);
        }
        return false;
    }

    @Override
    public ComponentPath nextFocusPath(FocusNavigationEvent event) {
        Slot focused = null;

        // With no rows there is no focus path, so navigation cannot enter the panel.
        if (getItemCount() == 0) {
            return null;
        }

        if (event instanceof FocusNavigationEvent.ArrowNavigation nav) {
            switch (nav.direction()) {
                case UP, DOWN -> {
                    focused = nextEntry(event.getVerticalDirectionForInitialFocus());
                    if (focused != null) {
                        manager.updateSelectedGroup(focused);
                    }
                }
                case RIGHT -> {
                    // Right only records the focused row's index (-1 if none). focused stays null,
                    // so the loop below returns null.
                    lastIndex = children().indexOf(getFocused());
                }
                case LEFT -> {
                    // Left restores the remembered row, or the first row when none was recorded.
                    focused = lastIndex > -1 ? getSlot(lastIndex) : getSlot(0);
                    manager.updateSelectedGroup(focused);
                }
            }

            ComponentPath path;
            // A row without children becomes the focus leaf itself; a row with children gives the
            // path for its child at lastIndex.
            do {
                if (focused == null) {
                    return null;
                }

                if (focused.children().isEmpty()) {
                    path = ComponentPath.leaf(focused);
                }
                else {
                    path = focused.focusPathAtIndex(nav, lastIndex);
                }
            }
            while (path == null);

            // Wraps the slot's path so focus descends from this panel.
            return ComponentPath.path(this, path);
        }
        return super.nextFocusPath(event);
    }

    @Override
    public void visitSlots(Consumer<AbstractWidget> consumer) {
        getRootSlots().forEach(slot -> slot.getLayout().visitWidgets(consumer));
    }

    @Override
    public void initSlots() {
        getRootSlots().forEach(GroupSlot::init);
    }

    @Override
    public void repositionSlots() {
        getRootSlots().forEach(GroupSlot::repositionElements);
    }

    public void unselect() {
        getRootSlots().forEach(s -> s.setSelected(false));
    }

    public void select(String guid) {
        // Only the first row with a matching GUID is selected and focused; with no match,
        // selection stays as it was.
        getRootSlots().stream().filter(s -> guid.equals(s.getGroup().getGuid())).findFirst().ifPresent(t -> {
            t.setSelected(true);
            t.setFocused(true);
            setSelected(t);
        });
    }

    @Override
    protected boolean isValidClickButton(int button) {
        // Left and right mouse buttons both count as clicks.
        return button == 0 || button == 1;
    }

    public void setSelected(String lastSelected) {
        Optional<T> group = getRootSlots().stream().filter(s -> lastSelected.equals(s.getGroup().getGuid())).findFirst();
        // An unknown GUID falls back to the first row; with no rows at all, getFirst throws
        // NoSuchElementException.
        T slot = group.orElseGet(() -> getRootSlots().getFirst());
        slot.setSelected(true);
        slot.setFocused(true);
        setSelected(slot);
    }
}
