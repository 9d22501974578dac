/*
 * Popup that edits a color as hex text: the box starts with the given color, Pick parses it, and
 * Cancel answers with the given color marked canceled.
 */
package journeymap.client.ui.component.popupscreenbutton.colorpicker;

import journeymap.client.ui.component.TextBox;
import journeymap.client.ui.component.popupscreenbutton.PopupButtonScreen;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.layouts.FrameLayout;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class ColorPickerScreen extends PopupButtonScreen<ColorPickerScreen.ColorPickerResponse> {
    /**
     * Must not be null, since init unboxes it.
     */
    private final Integer color;
    private TextBox textBox;

    public ColorPickerScreen(Integer color) {
        super(Component.translatable("jm.colorpicker.title"));
        this.color = color;
    }

    @Override
    protected void init() {
        LinearLayout layout = LinearLayout.horizontal().spacing(6);
        // Alpha is dropped and six hex digits shown, so 0xFF00FF00 appears as #00FF00.
        textBox = layout.addChild(new TextBox("#%06X".formatted(color & 0xFFFFFF), font, 60, 20));
        layout.addChild(Button.builder(Component.translatable("jm.colorpicker.pick"), b -> pick()).width(40).build());
        layout.addChild(Button.builder(CommonComponents.GUI_CANCEL, b -> setResponseAndClose(new ColorPickerResponse(color, true))).width(40).build());
        // Children are sized before the row is centered in the screen.
        layout.arrangeElements();
        FrameLayout.centerInRectangle(layout, getRectangle());
        layout.visitWidgets(this::addRenderableWidget);
        setInitialFocus(textBox);
    }

    private void pick() {
        try {
            // Integer.decode takes #, 0x or decimal text and the top byte is forced to FF, so
            // #00FF00 yields 0xFF00FF00.
            setResponseAndClose(new ColorPickerResponse(0xFF000000 | Integer.decode(textBox.getValue()), false));
        }
        catch (NumberFormatException e) {
            // not a color: the picker stays open
        }
    }

    public record ColorPickerResponse(Integer color, boolean canceled) {
    }
}
