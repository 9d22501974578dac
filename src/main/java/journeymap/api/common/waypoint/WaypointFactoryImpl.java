/*
 * Makes waypoint groups through the shared instance, giving each one a new random UUID string as
 * its guid.
 */
package journeymap.api.common.waypoint;

import java.util.UUID;

import journeymap.api.v2.common.waypoint.WaypointGroup;

public class WaypointFactoryImpl {
    public static final WaypointFactoryImpl instance = new WaypointFactoryImpl();

    public WaypointGroup createWaypointGroup(String name) {
        return new WaypointGroup(UUID.randomUUID().toString(), name);
    }
}
