/*
 * Button that flips its toggled flag on each press and shows it as an [x] or [ ] prefix on the
 * label.
 */
package journeymap.client.ui.component.buttons;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class CheckBox extends Button {
    private final String label;
    private boolean toggled;

    public CheckBox(String label, boolean checked, OnPress onPress) {
        // Width is the label's font width plus 24 pixels of room for the prefix.
        super(0, 0, Minecraft.getInstance().font.width(label) + 24, DEFAULT_HEIGHT, Component.literal(label), onPress);
        this.label = label;
        setToggled(checked);
    }

    public Boolean getToggled() { return toggled; }

    private void setToggled(boolean toggled) {
        this.toggled = toggled;
        setMessage(Component.literal((toggled ? "[x] " : "[ ] ") + label));
    }

    @Override
    public void onPress() {
        // Flips first, so the callback sees the new state.
        setToggled(!toggled);
        super.onPress();
    }
}
