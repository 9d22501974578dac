/*
 * Base for popups that answer with a typed response. setResponseAndClose stores the response,
 * passes it to the close callback when one is set, and then reopens the parent screen; rendering
 * draws a transparent backdrop and then the popup's widgets.
 */
package journeymap.client.ui.component.popupscreenbutton;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** A popup over the screen that was open when it was made. */
public abstract class PopupButtonScreen<T> extends Screen {
    protected static final ResourceLocation BACKGROUND_SPRITE = ResourceLocation.parse("popup/background");
    /**
     * Read at construction, while the earlier screen is still current.
     */
    private final Screen parent = Minecraft.getInstance().screen;
    protected T response;
    protected OnClose<T> onClose;

    protected PopupButtonScreen(Component title) { super(title); }

    protected void setResponseAndClose(T response) {
        this.response = response;
        onClosed();
    }

    protected void onClosed() {
        if (onClose != null) {
            // The callback runs before the parent screen comes back.
            onClose.closed(response);
        }
        onClose();
    }

    @Override
    public void onClose() { minecraft.setScreen(parent); }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        renderPopupScreenBackground(graphics, mouseX, mouseY, partialTicks);
        renderPopupScreen(graphics, mouseX, mouseY, partialTicks);
    }

    public void renderPopupScreenBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        renderTransparentBackground(graphics);
    }

    protected void renderPopupScreen(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        super.render(graphics, mouseX, mouseY, partialTicks);
    }

    public interface OnClose<T> {
        void closed(T response);
    }
}
