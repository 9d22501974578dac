// Game stand-in.
package net.minecraft.client.gui.layouts;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.navigation.ScreenRectangle;

public interface LayoutElement {
    void setPosition(int x, int y);

    ScreenRectangle getRectangle();

    void visitWidgets(Consumer<AbstractWidget> consumer);

    default void arrangeElements() {}
}
