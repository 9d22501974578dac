// Game stand-in. Events go to the widgets; the arrow keys move the focus.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ComponentPath;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.navigation.FocusNavigationEvent;
import net.minecraft.client.gui.navigation.ScreenDirection;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public abstract class Screen implements ContainerEventHandler {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private GuiEventListener focused;
    private boolean initialized;

    protected Screen(Component title) { this.title = title; }

    /** The first show builds the screen, later ones reposition it. */
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        if (initialized) {
            repositionElements();
        }
        else {
            initialized = true;
            init();
        }
    }

    protected void init() {}

    protected void repositionElements() {
        widgets.clear();
        init();
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    protected void setInitialFocus(GuiEventListener listener) { setFocused(listener); }
    public List<AbstractWidget> children() { return widgets; }
    public GuiEventListener getFocused() { return focused; }

    public void setFocused(GuiEventListener listener) {
        if (focused != null) {
            focused.setFocused(false);
        }
        focused = listener;
        // A null listener throws here, unlike the game, which accepts null to clear the focus.
        listener.setFocused(true);
    }

    public ScreenRectangle getRectangle() { return new ScreenRectangle(0, 0, width, height); }
    public void renderTransparentBackground(GuiGraphics graphics) {}

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        widgets.forEach(widget -> widget.render(graphics, mouseX, mouseY, partialTick));
    }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here, while the game first checks shouldCloseOnEsc.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            onClose();
            return true;
        }
        if (ContainerEventHandler.super.keyPressed(keyCode, scanCode, modifiers)) {
            return true;
        }
        // Only the four arrow keys move the focus here; the game also moves it with Tab.
        int arrow = keyCode - GLFW.GLFW_KEY_RIGHT;
        ComponentPath path = arrow >= 0 && arrow < 4 ? nextFocusPath(new FocusNavigationEvent.ArrowNavigation(ScreenDirection.values()[arrow])) : null;
        if (path != null) {
            path.applyFocus();
        }
        return path != null;
    }

    public void onClose() { minecraft.setScreen(null); }
}
