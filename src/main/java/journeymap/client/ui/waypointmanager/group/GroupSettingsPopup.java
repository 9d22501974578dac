/*
 * Lets the user edit group display settings kept by WaypointGroupStore as string key/value pairs:
 * hide_all, hide_empty_death, hide_empty_temp and hide_empty. Each checkbox starts from the stored
 * value, parsed as a boolean with "false" when missing. Toggles are only staged in valueMap. Save
 * writes the staged entries back and responds true; Cancel drops them and responds false. The
 * layout is rebuilt on each init, and the background sprite is sized from it.
 */
package journeymap.client.ui.waypointmanager.group;

import java.util.HashMap;
import java.util.Map;

import journeymap.client.Constants;
import journeymap.client.ui.component.buttons.CheckBox;
import journeymap.client.ui.component.popupscreenbutton.PopupButtonScreen;
import journeymap.common.waypoint.WaypointGroupStore;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.layouts.FrameLayout;
import net.minecraft.client.gui.layouts.GridLayout;
import net.minecraft.client.gui.layouts.LayoutSettings;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class GroupSettingsPopup extends PopupButtonScreen<Boolean> {
    /**
     * Holds only the keys whose checkbox was toggled, as "true" or "false". A box toggled off and
     * on again still writes its current value.
     */
    private final Map<String, String> valueMap = new HashMap<>();
    private LinearLayout layout;


    public GroupSettingsPopup() {
        super(Component.translatable("jm.waypoint.group.edit_settings.title"));
    }

    public void repositionElements() {
        this.layout.arrangeElements();
        FrameLayout.centerInRectangle(this.layout, this.getRectangle());
    }


    public void init() {
        // A fresh layout on each init keeps a re-init, such as after a resize, from adding the
        // widgets twice.
        this.layout = LinearLayout.vertical();
        GridLayout gridLayout = new GridLayout();
        LinearLayout bottomRowLayout = LinearLayout.horizontal();
        bottomRowLayout.spacing(4);
        this.layout.spacing(6);
        this.layout.addChild(gridLayout);
        this.layout.addChild(bottomRowLayout, LayoutSettings::alignHorizontallyCenter);
        gridLayout.columnSpacing(6);
        gridLayout.rowSpacing(4);

        // GridLayout.addChild takes row, then column. The built-in settings fill column 0 at rows
        // 0, 2, 4 and 6, and the custom-group settings fill column 2 at rows 0 and 2. Odd rows and
        // column 1 stay empty.
        StringWidget editLabel = gridLayout.addChild(new StringWidget(Component.translatable("jm.common.hotkeys_keybinding_category").withStyle(ChatFormatting.UNDERLINE), font), 0, 0);
        editLabel.setTooltip(Tooltip.create(Component.translatable("jm.waypoint.group.edit_settings.journeymap.tooltip")));

        CheckBox hideAll = gridLayout.addChild(checkbox(Constants.getString("jm.waypoint.group.edit_settings.hide_all"), "hide_all"), 2, 0);
        hideAll.setTooltip(Tooltip.create(Component.translatable("jm.waypoint.group.edit_settings.hide_all.tooltip")));

        CheckBox hideDeath = gridLayout.addChild(checkbox(Constants.getString("jm.waypoint.group.edit_settings.hide_death"), "hide_empty_death"), 4, 0);
        hideDeath.setTooltip(Tooltip.create(Component.translatable("jm.waypoint.group.edit_settings.hide_death.tooltip")));

        CheckBox hideTemp = gridLayout.addChild(checkbox(Constants.getString("jm.waypoint.group.edit_settings.hide_temp"), "hide_empty_temp"), 6, 0);
        hideTemp.setTooltip(Tooltip.create(Component.translatable("jm.waypoint.group.edit_settings.hide_temp.tooltip")));

        StringWidget userLabel = gridLayout.addChild(new StringWidget(Component.translatable("jm.waypoint.group.edit_settings.custom").withStyle(ChatFormatting.UNDERLINE), font), 0, 2);
        userLabel.setTooltip(Tooltip.create(Component.translatable("jm.waypoint.group.edit_settings.custom.tooltip")));

        CheckBox hideEmptyUser = gridLayout.addChild(checkbox(Constants.getString("jm.waypoint.group.edit_settings.hide_custom"), "hide_empty"), 2, 2);
        hideEmptyUser.setTooltip(Tooltip.create(Component.translatable("jm.waypoint.group.edit_settings.hide_custom.tooltip")));

        bottomRowLayout.addChild(Button.builder(Component.translatable("jm.waypoint.save"), b -> exit(false)).width(this.font.width(CommonComponents.GUI_CONTINUE) + 10).build());
        bottomRowLayout.addChild(Button.builder(CommonComponents.GUI_CANCEL, b -> exit(true)).width(this.font.width(CommonComponents.GUI_CANCEL) + 10).build());

        this.layout.visitWidgets(this::addRenderableWidget);

        this.repositionElements();
    }

    private CheckBox checkbox(String title, String key) {
        // A missing setting reads as "false", and Boolean.parseBoolean treats any text other than
        // "true" (ignoring case) as false.
        boolean value = Boolean.parseBoolean(WaypointGroupStore.getDisplaySetting(key, "false"));
        return new CheckBox(title, value, b -> valueMap.put(key, ((CheckBox) b).getToggled().toString()));
    }

    private void exit(boolean canceled) {
        if (!canceled) {
            // Writes the staged entries one by one. When no box was touched nothing is written,
            // but the response is still true.
            valueMap.forEach(WaypointGroupStore::setDisplaySetting);
            setResponseAndClose(true);
        }
        else {
            // Cancel leaves valueMap unwritten, so the stored settings keep their values.
            setResponseAndClose(false);
        }
    }

    @Override
    public void renderPopupScreenBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderTransparentBackground(guiGraphics);
        // The same 18 px margin on every side as the other group popups.
        guiGraphics.blitSprite(RenderType::guiTextured, BACKGROUND_SPRITE, layout.getX() - 18, layout.getY() - 18, layout.getWidth() + (18 * 2), layout.getHeight() + (18 * 2));
    }
}
