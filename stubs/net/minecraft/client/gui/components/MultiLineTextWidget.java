// Game stand-in. Lines are neither cut nor wrapped.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class MultiLineTextWidget extends StringWidget {
    public MultiLineTextWidget(Component message, Font font) { super(message, font); }

    public MultiLineTextWidget setMaxWidth(int maxWidth) { return this; }

    /**
     * Ignored here; the game centers the lines.
     */
    public MultiLineTextWidget setCentered(boolean centered) { return this; }
}
