// Game stand-in. Alignment is not applied.
package net.minecraft.client.gui.layouts;

public class LayoutSettings {
    public LayoutSettings alignHorizontallyCenter() { return this; }
    public LayoutSettings alignVerticallyMiddle() { return this; }
}
