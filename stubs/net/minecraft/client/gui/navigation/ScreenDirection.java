// Game stand-in. In the order of the arrow keys' GLFW codes.
package net.minecraft.client.gui.navigation;

public enum ScreenDirection {
    /**
     * The game declares UP, DOWN, LEFT, RIGHT, so its ordinals differ.
     */
    RIGHT, LEFT, DOWN, UP
}
