/*
 * Static registry of waypoint groups, seeded with three built-in groups and kept current by an
 * event bus listener for group events; it also holds string display settings.
 */
package journeymap.common.waypoint;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import journeymap.api.services.EventBus;
import journeymap.api.v2.common.event.common.WaypointGroupEvent;
import journeymap.api.v2.common.waypoint.WaypointGroup;

public class WaypointGroupStore {
    public static final WaypointGroup DEFAULT = new WaypointGroup("default", "Default");
    public static final WaypointGroup DEATH = new WaypointGroup("death", "Deaths");
    public static final WaypointGroup TEMP = new WaypointGroup("temp", "Temporary");
    private static final List<WaypointGroup> NATIVE = List.of(DEFAULT, DEATH, TEMP);
    /**
     * Keyed by guid; insertion order keeps built-ins first and later groups in arrival order.
     */
    private static final Map<String, WaypointGroup> GROUPS = new LinkedHashMap<>();
    private static final Map<String, String> DISPLAY_SETTINGS = new HashMap<>();

    static {
        NATIVE.forEach(group -> GROUPS.put(group.getGuid(), group));
        EventBus.subscribe(WaypointGroupEvent.class, event -> {
            switch (event.context()) {
                // Only unknown guids are added; an UPDATE for a stored guid leaves the stored
                // object in place.
                case UPDATE -> GROUPS.putIfAbsent(event.group().getGuid(), event.group());
                case DELETED -> GROUPS.remove(event.group().getGuid());
            }
        });
    }

    /**
     * An unmodifiable snapshot, so later events do not change a list already returned.
     */
    public static List<WaypointGroup> getGroups() { return List.copyOf(GROUPS.values()); }

    public static boolean isNative(WaypointGroup group) {
        // Compared by guid, so another object with a built-in guid also counts.
        return NATIVE.stream().anyMatch(g -> g.getGuid().equals(group.getGuid()));
    }

    public static String getDisplaySetting(String key, String defaultValue) {
        return DISPLAY_SETTINGS.getOrDefault(key, defaultValue);
    }

    public static void setDisplaySetting(String key, String value) { DISPLAY_SETTINGS.put(key, value); }
}
