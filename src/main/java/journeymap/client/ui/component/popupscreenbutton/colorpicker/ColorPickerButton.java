/*
 * Unlabelled popup button that opens a color picker and passes its response to onClose.
 */
package journeymap.client.ui.component.popupscreenbutton.colorpicker;

import java.util.function.Supplier;

import journeymap.client.ui.component.popupscreenbutton.PopupButton;
import journeymap.client.ui.component.popupscreenbutton.PopupButtonScreen;

public class ColorPickerButton extends PopupButton<ColorPickerScreen.ColorPickerResponse> {
    public ColorPickerButton(int width, int height, Supplier<Integer> color, PopupButtonScreen.OnClose<ColorPickerScreen.ColorPickerResponse> onClose) {
        // The supplier is read on each press, so the picker starts from the current color.
        super(width, height, "", () -> new ColorPickerScreen(color.get()), onClose);
    }
}
