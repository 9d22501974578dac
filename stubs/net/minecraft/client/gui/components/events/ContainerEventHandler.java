// Game stand-in.
package net.minecraft.client.gui.components.events;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.ComponentPath;
import net.minecraft.client.gui.navigation.FocusNavigationEvent;
import net.minecraft.client.gui.navigation.ScreenDirection;

public interface ContainerEventHandler extends GuiEventListener {
    List<? extends GuiEventListener> children();

    GuiEventListener getFocused();

    void setFocused(GuiEventListener focused);

    default Optional<? extends GuiEventListener> getChildAt(double mouseX, double mouseY) {
        return children().stream().filter(c -> c.isMouseOver(mouseX, mouseY)).findFirst();
    }

    /**
     * Tries only the first child under the pointer; the game tries each child.
     */
    default boolean mouseClicked(double mouseX, double mouseY, int button) {
        Optional<? extends GuiEventListener> child = getChildAt(mouseX, mouseY).filter(c -> c.mouseClicked(mouseX, mouseY, button));
        child.ifPresent(this::setFocused);
        return child.isPresent();
    }

    default boolean mouseScrolled(double mouseX, double mouseY, double delta) {
        return getChildAt(mouseX, mouseY).filter(c -> c.mouseScrolled(mouseX, mouseY, delta)).isPresent();
    }

    default boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        return getFocused() != null && getFocused().keyPressed(keyCode, scanCode, modifiers);
    }

    default boolean charTyped(char character, int modifiers) {
        return getFocused() != null && getFocused().charTyped(character, modifiers);
    }

    /** The focused child moves the focus on, else the next child in the arrow's direction takes it. */
    default ComponentPath nextFocusPath(FocusNavigationEvent event) {
        List<? extends GuiEventListener> children = children();
        // Tab events fail this cast here; the game also handles Tab.
        ScreenDirection direction = ((FocusNavigationEvent.ArrowNavigation) event).direction();
        int step = direction == ScreenDirection.UP || direction == ScreenDirection.LEFT ? -1 : 1;
        // List order here; the game picks by on-screen position.
        for (int i = getFocused() == null ? Math.min(0, step) : children.indexOf(getFocused()); i >= 0 && i < children.size(); i += step) {
            ComponentPath path = children.get(i).nextFocusPath(event);
            if (path != null) {
                return ComponentPath.path(this, path);
            }
        }
        return null;
    }
}
