// Game stand-in.
package net.minecraft.client.gui.components.events;

import net.minecraft.client.gui.ComponentPath;
import net.minecraft.client.gui.navigation.FocusNavigationEvent;
import net.minecraft.client.gui.navigation.ScreenRectangle;

public interface GuiEventListener {
    ScreenRectangle getRectangle();

    default boolean mouseClicked(double mouseX, double mouseY, int button) { return false; }
    default boolean mouseReleased(double mouseX, double mouseY, int button) { return false; }
    default boolean mouseScrolled(double mouseX, double mouseY, double delta) { return false; }
    default boolean keyPressed(int keyCode, int scanCode, int modifiers) { return false; }
    default boolean charTyped(char character, int modifiers) { return false; }

    /**
     * Checks the point against getRectangle, excluding the right and bottom edges; the game's
     * default here simply returns false.
     */
    default boolean isMouseOver(double mouseX, double mouseY) {
        ScreenRectangle r = getRectangle();
        return mouseX >= r.x() && mouseY >= r.y() && mouseX < r.x() + r.width() && mouseY < r.y() + r.height();
    }

    default void setFocused(boolean focused) {}
    default boolean isFocused() { return false; }

    default ComponentPath nextFocusPath(FocusNavigationEvent event) {
        return isFocused() ? null : ComponentPath.leaf(this);
    }
}
