/*
 * Screen listing waypoint groups beside buttons that open popups. Each layout pass rebuilds the
 * rows from the group store and reselects the remembered guid; a row click goes through
 * updateSelectedGroup, which records its guid and moves the panel's selection.
 */
package journeymap.client.ui.waypointmanager;

import java.util.function.Function;

import journeymap.client.ui.component.Slot;
import journeymap.client.ui.waypointmanager.group.EditGroupPopup;
import journeymap.client.ui.waypointmanager.group.GroupPanel;
import journeymap.client.ui.waypointmanager.group.GroupSettingsPopup;
import journeymap.client.ui.waypointmanager.group.GroupSlot;
import journeymap.common.waypoint.WaypointGroupStore;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class WaypointManager extends Screen {
    private final LinearLayout buttons = LinearLayout.vertical();
    private GroupPanel<GroupSlot> groupPanel;
    /**
     * Kept as a guid because the rows are rebuilt on every layout pass; starts on the default
     * group.
     */
    private String lastSelected = WaypointGroupStore.DEFAULT.getGuid();

    public WaypointManager() { super(Component.translatable("jm.waypoint.manager.title")); }

    @Override
    protected void init() {
        groupPanel = addRenderableWidget(new GroupPanel<>(minecraft, this, 0, 0, 0, 0, 20));
        addButton("jm.waypoint.new_group", EditGroupPopup::new);
        // The selection is read on press, not when the button is built.
        addButton("jm.waypoint.edit_group", title -> new EditGroupPopup(title, groupPanel.getSelected().getGroup()));
        addButton("jm.waypoint.group.edit_settings.title", title -> new GroupSettingsPopup());
        repositionElements();
    }

    private void addButton(String key, Function<Component, Screen> popup) {
        Component title = Component.translatable(key);
        // A new popup is built on every press.
        addRenderableWidget(buttons.addChild(Button.builder(title, b -> minecraft.setScreen(popup.apply(title))).build()));
    }

    @Override
    protected void repositionElements() {
        // With a 320-wide screen the panel is 150 wide at x 10 and the buttons start at x 170.
        groupPanel.updateSize(width / 2 - 10, height - 20, 10, 10);
        buttons.setPosition(width / 2 + 10, 10);
        groupPanel.setSlots(WaypointGroupStore.getGroups().stream().map(group -> new GroupSlot(this, group)).toList());
        groupPanel.setSelected(lastSelected);
    }

    public void updateSelectedGroup(Slot slot) {
        lastSelected = ((GroupSlot) slot).getGroup().getGuid();
        groupPanel.unselect();
        groupPanel.select(lastSelected);
    }
}
