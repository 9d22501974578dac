/*
 * UI tests for the waypoint manager and its group popups. run sends scripted clicks, typing, keys
 * and scrolls aimed at widgets by label, and state describes one found widget. This class does not
 * reset the static group store or event bus between tests.
 */
package journeymap.client.ui.waypointmanager.group;

import static journeymap.common.waypoint.WaypointGroupStore.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import journeymap.api.services.EventBus;
import journeymap.api.v2.common.event.common.WaypointGroupEvent;
import journeymap.api.v2.common.waypoint.WaypointGroup;
import journeymap.client.ui.waypointmanager.WaypointManager;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.main.Main;

import static net.minecraft.client.main.Main.run;

class GroupScreensTest {
    @BeforeEach
    void openManager() {
        // setScreen opens a fresh manager and runs its init at 320 by 240.
        Minecraft.getInstance().setScreen(new WaypointManager());
    }

    @Test
    void newGroupIsStoredOnSaveButNotWithAnEmptyName() {
        // After Save with an empty name the Delete button must be present but disabled.
        run("click New group", "click Save");
        assertEquals("PopupButton \"Delete\" disabled", state("Delete"));
        run("click 2", "type Alpha", "click Save");
        assertEquals("GroupSlot \"Alpha\"", state("Alpha"));
    }

    @Test
    void editSavesOnEnterAndTheDefaultGroupKeepsItsName() {
        WaypointGroup group = newGroup("Beta");
        // Enter saves the edits: the name gains a 2, enabled turns off and color override on.
        run("type 2", "click [x] Enabled", "click [ ] Color override", "key enter", "click Default", "click Edit group");
        assertEquals(List.of("Beta2", false, true), List.of(group.getName(), group.isEnabled(), group.colorOverride()));
        assertEquals("PopupButton \"Delete\" disabled", state("Delete"));
        // Typing into the Default popup and pressing Enter must not rename it.
        run("click Default", "type X", "key enter");
        assertEquals("Default", DEFAULT.getName());
    }

    @Test
    void deletePostsTheWaypointChoiceAndSelectsTheFirstSlot() {
        List<WaypointGroupEvent> events = new ArrayList<>();
        // Collects every group event; the listener stays registered since EventBus has no
        // unsubscribe.
        EventBus.subscribe(WaypointGroupEvent.class, events::add);
        for (boolean deleteWaypoints : new boolean[] {false, true}) {
            WaypointGroup group = newGroup("Gamma");
            // The first pass leaves Delete its waypoints unticked and the second ticks it; the
            // event must carry that choice.
            run("click Delete", deleteWaypoints ? "click [ ] Delete its waypoints" : "key down", "click Delete");
            assertEquals(new WaypointGroupEvent(group, WaypointGroupEvent.Context.DELETED, deleteWaypoints), events.getLast());
            assertFalse(getGroups().contains(group));
            assertEquals("GroupSlot \"Default\" selected", state("Default"));
        }
    }

    @Test
    void builtInGroupGetsThePurgeNoticeAndCancelDeletesNothing() {
        // For built-in Deaths the delete popup shows a purge notice in place of the checkbox.
        run("click Deaths", "click Edit group", "click Delete", "click Its waypoints are purged.");
        assertThrows(RuntimeException.class, () -> run("click [ ] Delete its waypoints"));
        run("click Cancel", "click Cancel");
        assertEquals("GroupSlot \"Deaths\" selected", state("Deaths"));
    }

    @Test
    void pickedColorIsAppliedOnlyWithTheOverrideAndCancelKeepsIt() {
        WaypointGroup group = newGroup("Delta");
        // zz fails Integer.decode, so Pick leaves the picker open for Cancel to close.
        pickColor("zz", "Pick");
        run("click Cancel");
        pickColor("#00FF00", "Pick");
        run("key enter", "click Delta", "click Edit group");
        assertNull(group.getColor());
        pickColor("#00FF00", "Pick");
        pickColor("#0000FF", "Cancel");
        run("click [ ] Color override", "key enter");
        // The canceled pick kept #00FF00; with override on, it is saved opaque.
        assertEquals(0xFF00FF00, group.getColor());
    }

    @Test
    void settingsShowStoredValuesAndOnlySaveWritesThem() {
        setDisplaySetting("hide_all", "true");
        // hide_all true shows as ticked; the change made before Cancel must not be written.
        run("click Group settings", "click [x] Hide all", "click Cancel", "click Group settings", "click [ ] Hide empty temp", "click Save");
        assertEquals(List.of("true", "true"), List.of(getDisplaySetting("hide_all", ""), getDisplaySetting("hide_empty_temp", "")));
    }

    @Test
    void listSelectsByClickAndArrowsAndScrolls() {
        // the panel is 150 wide, its rows 7 less
        assertEquals(new ScreenRectangle(7, 10, 143, 20), Main.find("Default").getRectangle());
        // Arrow keys move the selection in the list; right leaves it for the first button.
        run("click Deaths", "key down", "key up", "key right");
        assertEquals("Button \"New group\" focused", state("New group"));
        // Left returns to the list, where down moves from Deaths to Temporary.
        run("key left", "key down");
        assertEquals("GroupSlot \"Temporary\" selected", state("Temporary"));
        for (int i = 0; i < 12; i++) {
            run("click New group", "type Row" + i, "click Save");
        }
        run("scroll 99 0", "click Row11");
        assertEquals("GroupSlot \"Row11\" selected", state("Row11"));
        // Posts DELETED for each Row group so the store drops them.
        getGroups().stream().filter(g -> g.getName().startsWith("Row")).forEach(g -> EventBus.post(new WaypointGroupEvent(g, WaypointGroupEvent.Context.DELETED)));
    }

    private static String state(String widget) {
        return Main.describe(Main.find(widget));
    }

    /**
     * Relies on insertion order: the new group is the store's last.
     */
    private static WaypointGroup newGroup(String name) {
        run("click New group", "type " + name, "click Save", "click " + name, "click Edit group");
        return getGroups().getLast();
    }

    private static void pickColor(String color, String button) {
        // The seven backspaces match the # and six digits the picker's text starts with.
        run("click 3");
        "#141414".chars().forEach(c -> run("key backspace"));
        run("type " + color, "click " + button);
    }
}
