// Game stand-in. Typed characters are appended; backspace takes off the last one.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public class EditBox extends AbstractWidget {
    private String value = "";
    private boolean editable = true;

    public EditBox(Font font, int width, int height, Component message) {
        super(0, 0, width, height, message);
    }

    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public void setEditable(boolean editable) { this.editable = editable; }

    public boolean charTyped(char character, int modifiers) {
        // No focus check or 32-character limit here, unlike the game's box.
        if (editable) {
            value += character;
        }
        return editable;
    }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        boolean erase = editable && keyCode == GLFW.GLFW_KEY_BACKSPACE && !value.isEmpty();
        if (erase) {
            value = value.substring(0, value.length() - 1);
        }
        return erase;
    }
}
