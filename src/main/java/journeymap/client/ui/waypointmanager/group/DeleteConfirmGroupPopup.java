/*
 * Asks the user to confirm deleting a waypoint group and answers with a pair of booleans: the
 * first is true when Delete is pressed, and the second says whether the waypoints checkbox was
 * ticked. For groups the store reports as native, a text note replaces the checkbox, so the second
 * value stays false. init builds one centred vertical layout holding the title, then the checkbox
 * or note, then a Delete/Cancel row. The background sprite is sized from that arranged layout.
 */
package journeymap.client.ui.waypointmanager.group;

import journeymap.api.v2.client.util.tuple.Tuple2;
import journeymap.api.v2.common.waypoint.WaypointGroup;
import journeymap.client.Constants;
import journeymap.client.ui.component.buttons.CheckBox;
import journeymap.client.ui.component.popupscreenbutton.PopupButtonScreen;
import journeymap.common.waypoint.WaypointGroupStore;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.MultiLineTextWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.layouts.FrameLayout;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class DeleteConfirmGroupPopup extends PopupButtonScreen<Tuple2<Boolean, Boolean>> {
    private final LinearLayout layout = LinearLayout.vertical();
    private static final ResourceLocation BACKGROUND_SPRITE = ResourceLocation.parse("popup/background");
    /**
     * Only the checkbox callback changes this, so it stays false unless the box is ticked.
     */
    private boolean deleteWaypoints = false;
    private final boolean nativeGroup;

    protected DeleteConfirmGroupPopup(WaypointGroup group) {
        // The super call must come first, so the title's native check runs here, before
        // nativeGroup can be assigned below.
        super(WaypointGroupStore.isNative(group) ?
                Component.translatable("jm.waypoint.delete_group_native.title", group.getName()) :
                Component.translatable("jm.waypoint.delete_group.title", group.getName()));
        this.nativeGroup = WaypointGroupStore.isNative(group);
    }

    @Override
    protected void init() {
        // Built every time, but added to the layout only for non-native groups.
        CheckBox checkbox = new CheckBox(Constants.getString("jm.waypoint.delete_group.confirm.checkbox"), false, b -> setDeleteWaypoints(((CheckBox) b).getToggled()));
        checkbox.setTooltip(Tooltip.create(Component.translatable("jm.waypoint.delete_group.confirm.checkbox.tooltip", WaypointGroupStore.DEFAULT.getName())));

        layout.spacing(12).defaultCellSetting().alignHorizontallyCenter();
        layout.addChild(new MultiLineTextWidget(title.copy().withStyle(ChatFormatting.BOLD), font).setMaxWidth(150).setCentered(true));
        if (!nativeGroup) {
            layout.addChild(checkbox);
        }
        else {
            layout.addChild(new MultiLineTextWidget(Component.translatable("jm.waypoint.delete_group_native.purge"), font).setMaxWidth(150).setCentered(true));
        }

        var bottomButtons = LinearLayout.horizontal();
        bottomButtons.spacing(6);
        // The Delete width is measured from the Continue label plus 10 px padding, not from its
        // own text.
        bottomButtons.addChild(Button.builder(Component.translatable("jm.common.delete"), b -> delete()).width(font.width(CommonComponents.GUI_CONTINUE) + 10).build());
        bottomButtons.addChild(Button.builder(CommonComponents.GUI_CANCEL, b -> super.onClose()).width(font.width(CommonComponents.GUI_CANCEL) + 10).build());
        layout.addChild(bottomButtons);
        // Registers each leaf widget with the screen so it is drawn and gets input; the layouts
        // themselves are not registered.
        layout.visitWidgets(this::addRenderableWidget);
        repositionElements();
    }

    @Override
    public void renderPopupScreenBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderTransparentBackground(guiGraphics);
        // Draws 18 px beyond the layout on every side: a 150x80 layout at (100,60) gets a 186x116
        // sprite at (82,42).
        guiGraphics.blitSprite(RenderType::guiTextured, BACKGROUND_SPRITE, layout.getX() - 18, layout.getY() - 18, layout.getWidth() + (18 * 2), layout.getHeight() + (18 * 2));
    }

    private void delete() {
        // The response is always (true, checkbox state); Cancel never reaches this.
        setResponseAndClose(new Tuple2<>(true, deleteWaypoints));
    }

    private void setDeleteWaypoints(boolean deleteWaypoints) {
        this.deleteWaypoints = deleteWaypoints;
    }

    @Override
    protected void onClosed() {
        // The stored response goes to the opener's callback before the screen closes.
        onClose.closed(response);
        super.onClose();
    }

    protected void repositionElements() {
        // Arranging first gives the layout its real size, which centring needs.
        layout.arrangeElements();
        FrameLayout.centerInRectangle(layout, this.getRectangle());
    }
}
