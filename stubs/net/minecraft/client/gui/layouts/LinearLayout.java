// Game stand-in. Children are placed in a row or column; alignment is not applied.
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.navigation.ScreenRectangle;

public class LinearLayout implements LayoutElement {
    private final List<LayoutElement> children = new ArrayList<>();
    private final boolean vertical;
    private int spacing;
    private int x;
    private int y;
    private int width;
    private int height;

    protected LinearLayout(boolean vertical) { this.vertical = vertical; }
    public static LinearLayout vertical() { return new LinearLayout(true); }
    public static LinearLayout horizontal() { return new LinearLayout(false); }

    public LinearLayout spacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    public LayoutSettings defaultCellSetting() { return new LayoutSettings(); }

    public <T extends LayoutElement> T addChild(T child) {
        children.add(child);
        return child;
    }

    /**
     * The consumer is never run, unlike the game, which applies it to the new cell's settings.
     */
    public <T extends LayoutElement> T addChild(T child, Consumer<LayoutSettings> settings) {
        return addChild(child);
    }

    public void arrangeElements() {
        int position = 0;
        width = height = 0;
        for (LayoutElement child : children) {
            child.setPosition(vertical ? x : x + position, vertical ? y + position : y);
            ScreenRectangle r = child.getRectangle();
            position += (vertical ? r.height() : r.width()) + spacing;
            width = vertical ? Math.max(width, r.width()) : position - spacing;
            height = vertical ? position - spacing : Math.max(height, r.height());
        }
    }

    /**
     * Rearranges all children from the new origin, whereas the game's layouts shift each child by
     * the move's offset.
     */
    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
        arrangeElements();
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public ScreenRectangle getRectangle() { return new ScreenRectangle(x, y, width, height); }

    public void visitWidgets(Consumer<AbstractWidget> consumer) {
        children.forEach(child -> child.visitWidgets(consumer));
    }
}
