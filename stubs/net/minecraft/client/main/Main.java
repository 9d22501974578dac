// Game stand-in, the start: runs the waypoint manager from standard input, one frame after each command.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import journeymap.client.ui.component.Slot;
import journeymap.client.ui.waypointmanager.WaypointManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.gui.screens.Screen;
import org.lwjgl.glfw.GLFW;

public class Main {
    private static final Map<String, Integer> KEYS = Map.of("enter", GLFW.GLFW_KEY_ENTER, "escape", GLFW.GLFW_KEY_ESCAPE,
            "backspace", GLFW.GLFW_KEY_BACKSPACE, "up", GLFW.GLFW_KEY_UP, "down", GLFW.GLFW_KEY_DOWN,
            "left", GLFW.GLFW_KEY_LEFT, "right", GLFW.GLFW_KEY_RIGHT);

    /**
     * Unlike the game's entry point, which parses launch options and starts the client, this loops
     * until the screen closes. Before each prompt it lists every nested widget with its number,
     * and end of input acts as quit.
     */
    public static void main(String[] args) {
        Minecraft.getInstance().setScreen(new WaypointManager());
        Scanner in = new Scanner(System.in);
        while (Minecraft.getInstance().screen != null) {
            List<GuiEventListener> widgets = widgets(Minecraft.getInstance().screen);
            for (int i = 0; i < widgets.size(); i++) {
                System.out.println(i + ": " + describe(widgets.get(i)));
            }
            System.out.print("> ");
            try {
                run(in.hasNextLine() ? in.nextLine() : "quit");
            }
            catch (RuntimeException e) {
                System.out.println(e);
            }
        }
    }

    /** Runs each command, then draws a frame. A widget is named by its number or its text. */
    public static void run(String... lines) {
        for (String line : lines) {
            Screen screen = Minecraft.getInstance().screen;
            String[] command = line.split(" ", 3);
            switch (command[0]) {
                case "click" -> {
                    ScreenRectangle r = find(line.substring(6)).getRectangle();
                    screen.mouseClicked(r.x() + r.width() / 2.0, r.y() + r.height() / 2.0, 0);
                }
                case "scroll" -> {
                    ScreenRectangle r = find(command[2]).getRectangle();
                    screen.mouseScrolled(r.x() + 1, r.y() + 1, -Double.parseDouble(command[1]));
                }
                case "key" -> screen.keyPressed(KEYS.get(command[1]), 0, 0);
                case "type" -> line.substring(5).chars().forEach(c -> screen.charTyped((char) c, 0));
                case "quit" -> Minecraft.getInstance().setScreen(null);
                default -> throw new IllegalArgumentException(line);
            }
            if (Minecraft.getInstance().screen != null) {
                Minecraft.getInstance().screen.render(new GuiGraphics(), 0, 0, 0);
            }
        }
    }

    public static GuiEventListener find(String widget) {
        List<GuiEventListener> widgets = widgets(Minecraft.getInstance().screen);
        return widget.matches("\\d+") ? widgets.get(Integer.parseInt(widget))
                : widgets.stream().filter(w -> describe(w).contains(" \"" + widget + "\"")).findFirst().orElseThrow();
    }

    public static List<GuiEventListener> widgets(ContainerEventHandler container) {
        List<GuiEventListener> widgets = new ArrayList<>();
        for (GuiEventListener child : container.children()) {
            widgets.add(child);
            if (child instanceof ContainerEventHandler c) {
                widgets.addAll(widgets(c));
            }
        }
        return widgets;
    }

    public static String describe(GuiEventListener widget) {
        StringBuilder text = new StringBuilder(widget.getClass().getSimpleName() + " \"");
        if (widget instanceof EditBox box) {
            text.append(box.getValue());
        }
        else if (widget instanceof AbstractWidget w) {
            text.append(w.getMessage());
        }
        else if (widget instanceof Slot slot) {
            slot.getLayout().visitWidgets(w -> text.append(w.getMessage()));
        }
        return text + "\"" + (widget.isFocused() ? " focused" : "") + (widget instanceof AbstractWidget w && !w.active ? " disabled" : "")
                + (widget instanceof Slot slot && slot.isSelected() ? " selected" : "");
    }
}
