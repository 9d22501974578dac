// Game stand-in.
package net.minecraft.client.gui;

import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;

public record ComponentPath(GuiEventListener component, ComponentPath child) {
    public static ComponentPath leaf(GuiEventListener component) { return new ComponentPath(component, null); }

    public static ComponentPath path(ContainerEventHandler container, ComponentPath child) {
        return new ComponentPath(container, child);
    }

    public void applyFocus() {
        // Leaves set nothing here; the game's leaf focuses its component.
        if (child != null) {
            ((ContainerEventHandler) component).setFocused(child.component);
            child.applyFocus();
        }
    }
}
