/*
 * Row for one waypoint group: init adds its name as a text widget, repositionElements places that
 * inside the row, and a click reports the row to the manager.
 */
package journeymap.client.ui.waypointmanager.group;

import journeymap.api.v2.common.waypoint.WaypointGroup;
import journeymap.client.ui.component.Slot;
import journeymap.client.ui.waypointmanager.WaypointManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.network.chat.Component;

public class GroupSlot extends Slot {
    private final WaypointManager manager;
    private final WaypointGroup group;

    public GroupSlot(WaypointManager manager, WaypointGroup group) {
        this.manager = manager;
        this.group = group;
    }

    public WaypointGroup getGroup() { return group; }

    public void init() {
        layout.addChild(new StringWidget(Component.literal(group.getName()), Minecraft.getInstance().font));
    }

    /**
     * Text sits 4 pixels right and 6 down from the row's corner, so the rectangle must be set
     * first.
     */
    public void repositionElements() { layout.setPosition(getRectangle().x() + 4, getRectangle().y() + 6); }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        manager.updateSelectedGroup(this);
        return true;
    }
}
