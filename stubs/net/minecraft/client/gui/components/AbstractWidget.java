// Game stand-in. Nothing is drawn.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener, LayoutElement {
    private int x;
    private int y;
    protected int width;
    protected int height;
    private Component message;
    private boolean focused;
    public boolean active = true;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        setRectangle(width, height, x, y);
        this.message = message;
    }

    public void setRectangle(int width, int height, int x, int y) {
        this.width = width;
        this.height = height;
        setPosition(x, y);
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public ScreenRectangle getRectangle() { return new ScreenRectangle(x, y, width, height); }
    public Component getMessage() { return message; }
    public void setMessage(Component message) { this.message = message; }
    /**
     * Ignored here; the game shows the tooltip on hover.
     */
    public void setTooltip(Tooltip tooltip) {}
    public boolean isFocused() { return focused; }
    public void setFocused(boolean focused) { this.focused = focused; }
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
    protected boolean isValidClickButton(int button) { return button == 0; }

    public boolean isMouseOver(double mouseX, double mouseY) {
        // No visible flag is checked here, unlike the game.
        return active && GuiEventListener.super.isMouseOver(mouseX, mouseY);
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        boolean clicked = isValidClickButton(button) && isMouseOver(mouseX, mouseY);
        if (clicked) {
            // No click sound here; the game plays one before onClick.
            onClick(mouseX, mouseY);
        }
        return clicked;
    }

    public void onClick(double mouseX, double mouseY) {}
    public void visitWidgets(Consumer<AbstractWidget> consumer) { consumer.accept(this); }
}
