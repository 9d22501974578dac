/*
 * Edit box with an empty message that starts filled with the given text.
 */
package journeymap.client.ui.component;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public class TextBox extends EditBox {
    public TextBox(String text, Font font, int width, int height) {
        super(font, width, height, Component.literal(""));
        setValue(text);
    }
}
