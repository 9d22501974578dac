/*
 * Event about a waypoint group being updated or deleted; the two-argument constructor sets
 * deleteWaypoints to false.
 */
package journeymap.api.v2.common.event.common;

import journeymap.api.v2.common.waypoint.WaypointGroup;

public record WaypointGroupEvent(WaypointGroup group, Context context, boolean deleteWaypoints) {
    public WaypointGroupEvent(WaypointGroup group, Context context) { this(group, context, false); }

    public enum Context {
        UPDATE, DELETED
    }
}
