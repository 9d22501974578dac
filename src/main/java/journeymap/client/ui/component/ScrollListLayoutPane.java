/*
 * Scrollable list of fixed-height slot rows. setSlots swaps in new rows, clears the selection, has
 * the subclass build them through initSlots and scrolls back to the top; scrollTo stacks the rows
 * under the pane top, offset by the scroll, then calls repositionSlots so slot contents follow.
 * Clicks select the slot under the pointer before it handles them, and nextEntry steps through the
 * list.
 */
package journeymap.client.ui.component;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.navigation.ScreenDirection;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.network.chat.Component;

/** The focused slot is the selected one. */
public abstract class ScrollListLayoutPane<T extends Slot> extends AbstractWidget implements ContainerEventHandler {
    /**
     * Pixel height of every row; rows are stacked at exactly this pitch.
     */
    protected final int slotHeight;
    protected int scrollbarX;
    protected int listWidth;
    /**
     * Pixels scrolled from the top, kept between 0 and total row height minus pane height.
     */
    private int scrollAmount;
    private List<T> slots = List.of();
    private T selected;

    public ScrollListLayoutPane(Minecraft mc, int x, int y, int width, int height, int slotHeight) {
        super(x, y, width, height, Component.literal(""));
        this.slotHeight = slotHeight;
    }

    public abstract void updateSize(int width, int height, int x, int y);
    public abstract void setListWidth(int width);
    public abstract void renderSelection(GuiGraphics guiGraphics, int top, int width, int height, int outerColor, int innerColor);
    public abstract void visitSlots(Consumer<AbstractWidget> consumer);
    public abstract void initSlots();
    public abstract void repositionSlots();

    public void setSlots(List<T> slots) {
        this.slots = slots;
        selected = null;
        initSlots();
        scrollTo(0);
    }

    private void scrollTo(int amount) {
        // Example: 12 rows of 20 in a 100-pixel pane allow 0 to 140; when the rows fit, the bound
        // is negative and max pins it to 0.
        scrollAmount = Math.max(0, Math.min(amount, slots.size() * slotHeight - height));
        for (int i = 0; i < slots.size(); i++) {
            // Row i sits i row heights below the pane top, shifted up by the scroll; rows outside
            // the pane are placed too.
            slots.get(i).setRectangle(new ScreenRectangle(getX(), getY() + i * slotHeight - scrollAmount, listWidth, slotHeight));
        }
        repositionSlots();
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double delta) {
        // A positive delta scrolls toward the top: delta 1 with 20-pixel rows subtracts 20, and
        // fractions are truncated.
        scrollTo(scrollAmount - (int) (delta * slotHeight));
        return true;
    }

    public List<T> getRootSlots() { return slots; }

    @Override
    public List<T> children() { return slots; }
    public T getSlot(int index) { return slots.get(index); }
    public int getItemCount() { return slots.size(); }
    public T getSelected() { return selected; }
    public void setSelected(T slot) { selected = slot; }

    @Override
    public GuiEventListener getFocused() { return selected; }

    @Override
    @SuppressWarnings("unchecked")
    public void setFocused(GuiEventListener slot) { setSelected((T) slot); }

    protected T nextEntry(ScreenDirection direction) {
        // With no selection indexOf gives -1, so DOWN yields the first slot and UP gives null; any
        // direction but UP counts as down.
        int index = slots.indexOf(selected) + (direction == ScreenDirection.UP ? -1 : 1);
        return index >= 0 && index < slots.size() ? slots.get(index) : null;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        GuiEventListener slot = getChildAt(mouseX, mouseY).orElse(null);
        if (slot == null || !isValidClickButton(button)) {
            return false;
        }
        setFocused(slot);
        return slot.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBackground(graphics, mouseX, mouseY, partialTick);
        if (selected != null) {
            // The highlight is inset 2 pixels at top and bottom, so a 20-pixel row gets a 16-pixel
            // band.
            renderSelection(graphics, selected.getRectangle().y() + 2, listWidth, slotHeight - 4, 0xFF808080, 0xFF000000);
        }
        visitSlots(widget -> widget.render(graphics, mouseX, mouseY, partialTick));
    }

    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }
}
