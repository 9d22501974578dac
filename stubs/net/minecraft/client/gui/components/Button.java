// Game stand-in.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    public static final int DEFAULT_HEIGHT = 20;
    private final OnPress onPress;

    public Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(message, onPress, 150);
    }

    public void onPress() { onPress.onPress(this); }
    /**
     * No Enter or Space handling here, unlike the game's buttons.
     */
    public void onClick(double mouseX, double mouseY) { onPress(); }

    public interface OnPress {
        void onPress(Button button);
    }

    public record Builder(Component message, OnPress onPress, int width) {
        public Builder width(int width) { return new Builder(message, onPress, width); }
        public Button build() { return new Button(0, 0, width, DEFAULT_HEIGHT, message, onPress); }
    }
}
