/*
 * Edits a waypoint group's name, enabled flag, colour and colour-override flag, or creates a group
 * when built from the one-argument constructor with a blank group from the factory. Widget
 * callbacks only record choices in fields. save copies those fields onto the group, but only when
 * the name box is not empty, then returns the group as the response. Delete opens a nested
 * confirmation whose answer posts a DELETED event and sets closeOnDelete; the render pass checks
 * that flag to close this screen once it is the current screen again. On close, the result goes to
 * the callback if one is set, and otherwise an UPDATE event is posted.
 */
package journeymap.client.ui.waypointmanager.group;

import java.awt.Color;

import journeymap.api.common.waypoint.WaypointFactoryImpl;
import journeymap.api.services.EventBus;
import journeymap.api.v2.client.util.tuple.Tuple2;
import journeymap.api.v2.common.event.common.WaypointGroupEvent;
import journeymap.api.v2.common.waypoint.WaypointGroup;
import journeymap.client.Constants;
import journeymap.client.ui.component.TextBox;
import journeymap.client.ui.component.buttons.CheckBox;
import journeymap.client.ui.component.popupscreenbutton.PopupButton;
import journeymap.client.ui.component.popupscreenbutton.PopupButtonScreen;
import journeymap.client.ui.component.popupscreenbutton.colorpicker.ColorPickerButton;
import journeymap.client.ui.component.popupscreenbutton.colorpicker.ColorPickerScreen;
import journeymap.common.waypoint.WaypointGroupStore;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.MultiLineTextWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.layouts.FrameLayout;
import net.minecraft.client.gui.layouts.LayoutSettings;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public class EditGroupPopup extends PopupButtonScreen<WaypointGroup> {
    private final LinearLayout layout = LinearLayout.vertical();
    private TextBox textBox;
    /**
     * Dark grey start colour for the picker when the group has none. It is a static field shared
     * by every instance.
     */
    protected static Integer defaultGroupColor = new Color(20, 20, 20).getRGB();
    private final WaypointGroup group;
    private boolean closeOnDelete = false;
    /**
     * Stays null until the picker returns a colour without cancelling.
     */
    private Integer color;
    /**
     * Seeded from the group in the constructor, and afterwards changed only by the override
     * checkbox.
     */
    private Boolean colorOverride;
    private boolean isNew = false;
    private boolean enabled = true;

    public EditGroupPopup(Component title, WaypointGroup group) {
        super(title);
        this.group = group;
        colorOverride = group.colorOverride();
    }

    public EditGroupPopup(Component title) {
        // A new group starts with an empty name, so save refuses it until a name is typed.
        this(title, WaypointFactoryImpl.instance.createWaypointGroup(""));
        // Set after the chained constructor returns; init reads it to disable Delete.
        isNew = true;
    }

    @Override
    protected void init() {
        this.textBox = new TextBox(group.getName(), this.font, 120, 20);

        CheckBox colorOverrideCheckbox = new CheckBox(Constants.getString("jm.waypoint.edit_group.color_override"), group.colorOverride(), this::setColorOverride);
        colorOverrideCheckbox.setTooltip(Tooltip.create(Component.translatable("jm.waypoint.edit_group.color_override.tooltip")));

        layout.spacing(12).defaultCellSetting().alignHorizontallyCenter();
        layout.addChild(new MultiLineTextWidget(title.copy().withStyle(ChatFormatting.BOLD), font).setMaxWidth(150).setCentered(true));

        // Locked groups and the default group, matched by GUID, get a read-only name box, a red
        // notice and no initial focus. save still applies the enabled flag and colour to them.
        if (group.isLocked() || WaypointGroupStore.DEFAULT.getGuid().equals(group.getGuid())) {
            textBox.setEditable(false);
            MultiLineTextWidget locked = layout.addChild(new MultiLineTextWidget(Component.translatable("jm.waypoint.edit_group.locked").copy().withStyle(ChatFormatting.RED), font).setMaxWidth(150).setCentered(true));
            locked.setTooltip(Tooltip.create(Component.translatable("jm.waypoint.edit_group.locked.tooltip")));
        }
        else {
            setInitialFocus(textBox);
        }

        layout.addChild(enabledCheckbox());

        var colors = LinearLayout.horizontal();
        colors.spacing(6);
        // The picker's supplier returns the colour captured here each time it asks.
        Integer initGroupColor = group.getColor() == null ? defaultGroupColor : group.getColor();
        colors.addChild(new ColorPickerButton(20, 20, () -> initGroupColor, this::setColor));
        colors.addChild(colorOverrideCheckbox, LayoutSettings::alignVerticallyMiddle);

        var bottomButtons = LinearLayout.horizontal();
        bottomButtons.spacing(6);

        // The button opens a new confirmation popup and hands its Tuple2 response to deleteGroup.
        var deleteButton = bottomButtons.addChild(new PopupButton<Tuple2<Boolean, Boolean>>(font.width(Constants.getString("jm.common.delete")) + 10, 0, Constants.getString("jm.common.delete"), () -> new DeleteConfirmGroupPopup(group), this::deleteGroup));
        // Delete is disabled for the default group, for locked groups and for groups not yet
        // saved.
        deleteButton.setEnabled(!group.getGuid().equals(WaypointGroupStore.DEFAULT.getGuid()) && !group.isLocked() && !isNew);

        bottomButtons.addChild(Button.builder(Component.translatable("jm.waypoint.save"), b -> save()).width(font.width(CommonComponents.GUI_CONTINUE) + 10).build());
        bottomButtons.addChild(Button.builder(CommonComponents.GUI_CANCEL, b -> super.onClose()).width(font.width(CommonComponents.GUI_CANCEL) + 10).build());

        // The order of addChild sets the vertical order: title, optional notice, enabled checkbox,
        // name box, colour row, then buttons.
        layout.addChild(LinearLayout.horizontal().addChild(textBox));
        layout.addChild(colors);
        layout.addChild(bottomButtons);
        layout.visitWidgets(this::addRenderableWidget);
        repositionElements();
    }

    private void deleteGroup(Tuple2<Boolean, Boolean> confirmation) {
        // b() carries the confirmation's checkbox choice into the event.
        EventBus.post(new WaypointGroupEvent(group, WaypointGroupEvent.Context.DELETED, confirmation.b()));
        // The flag lets the render pass close this screen when it is current; the onClose below
        // does not close it by itself.
        closeOnDelete = true;
        super.onClose();
    }

    private void setColorOverride(Button button) {
        colorOverride = ((CheckBox) button).getToggled();
    }

    private void setColor(ColorPickerScreen.ColorPickerResponse colorPickerResponse) {
        // A cancelled pick leaves color as it was, so save keeps the group's previous colour.
        if (!colorPickerResponse.canceled()) {
            color = colorPickerResponse.color();
        }
    }

    @Override
    protected void renderPopupScreen(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        super.renderPopupScreen(graphics, mouseX, mouseY, partialTicks);
        if (minecraft.screen == this) {
            if (closeOnDelete) {
                onClose();
            }
        }
    }

    @Override
    public void renderPopupScreenBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderTransparentBackground(guiGraphics);
        guiGraphics.blitSprite(RenderType::guiTextured, BACKGROUND_SPRITE, layout.getX() - 18, layout.getY() - 18, layout.getWidth() + (18 * 2), layout.getHeight() + (18 * 2));
    }

    private CheckBox enabledCheckbox() {
        boolean enabled = group == null || group.isEnabled();
        // keep the saved value in step with what the checkbox shows
        setEnabled(enabled);
        return new CheckBox(Constants.getString("jm.common.enabled"), enabled, b -> setEnabled(((CheckBox) b).getToggled()));
    }

    private void setEnabled(boolean enable) {
        enabled = enable;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Enter saves even while the name is being typed, and the key is consumed even when an
        // empty name makes save do nothing.
        if (keyCode == GLFW.GLFW_KEY_ENTER) {
            save();
            return true;
        } else {
            return super.keyPressed(keyCode, scanCode, modifiers);
        }
    }

    private void save() {
        String name = textBox.getValue();
        // An empty name changes nothing and keeps the popup open.
        if (!name.isEmpty()) {
            group.setName(name);
            group.setEnabled(enabled);
            if (colorOverride != null) {
                group.setColorOverride(colorOverride);
                // A picked colour is applied only with the override on; with it off the group
                // keeps its stored colour.
                if (color != null && colorOverride) {
                    group.setColor(color);
                }
            }

            setResponseAndClose(group);
        }
    }

    @Override
    protected void onClosed() {
        // With a callback the opener handles the response; without one, listeners learn of the
        // edit through an UPDATE event.
        if (onClose != null)
            super.onClosed();
        else {
            EventBus.post(new WaypointGroupEvent(group, WaypointGroupEvent.Context.UPDATE));
        }
        super.onClose();
    }

    protected void repositionElements() {
        layout.arrangeElements();
        FrameLayout.centerInRectangle(layout, this.getRectangle());
    }
}
