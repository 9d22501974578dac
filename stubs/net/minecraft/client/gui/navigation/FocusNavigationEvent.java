// Game stand-in.
package net.minecraft.client.gui.navigation;

public interface FocusNavigationEvent {
    ScreenDirection getVerticalDirectionForInitialFocus();

    record ArrowNavigation(ScreenDirection direction) implements FocusNavigationEvent {
        public ScreenDirection getVerticalDirectionForInitialFocus() {
            return direction == ScreenDirection.UP ? direction : ScreenDirection.DOWN;
        }
    }
}
