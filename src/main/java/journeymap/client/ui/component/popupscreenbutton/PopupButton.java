/*
 * Button that, on each press, builds a new popup from the supplier, gives it the close callback
 * and opens it.
 */
package journeymap.client.ui.component.popupscreenbutton;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class PopupButton<T> extends Button {
    public PopupButton(int width, int height, String label, Supplier<PopupButtonScreen<T>> popup, PopupButtonScreen.OnClose<T> onClose) {
        // A height of 0 picks the default button height.
        super(0, 0, width, height == 0 ? DEFAULT_HEIGHT : height, Component.literal(label), b -> {
            PopupButtonScreen<T> screen = popup.get();
            screen.onClose = onClose;
            Minecraft.getInstance().setScreen(screen);
        });
    }

    public void setEnabled(boolean enabled) { active = enabled; }
}
