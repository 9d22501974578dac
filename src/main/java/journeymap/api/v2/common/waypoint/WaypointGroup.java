/*
 * Mutable waypoint group: the guid fixed at construction identifies it, while name, enabled flag,
 * color and color override can change; it starts enabled.
 */
package journeymap.api.v2.common.waypoint;

public class WaypointGroup {
    /**
     * The group store keys and compares groups by this value.
     */
    private final String guid;
    private String name;
    private boolean enabled = true;
    private boolean locked;
    /**
     * Boxed so it can be null, meaning no color; it starts null.
     */
    private Integer color;
    private boolean colorOverride;

    public WaypointGroup(String guid, String name) {
        this.guid = guid;
        this.name = name;
    }

    public String getGuid() { return guid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isLocked() { return locked; }
    public Integer getColor() { return color; }
    public void setColor(Integer color) { this.color = color; }
    public boolean colorOverride() { return colorOverride; }
    public void setColorOverride(boolean colorOverride) { this.colorOverride = colorOverride; }
}
