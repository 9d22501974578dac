// Game stand-in.
package net.minecraft.client.gui.layouts;

import net.minecraft.client.gui.navigation.ScreenRectangle;

public class FrameLayout {
    public static void centerInRectangle(LayoutElement element, ScreenRectangle area) {
        ScreenRectangle r = element.getRectangle();
        element.setPosition(area.x() + (area.width() - r.width()) / 2, area.y() + (area.height() - r.height()) / 2);
    }
}
