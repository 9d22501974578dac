// Game stand-in. Text is resolved from the mod's lang file; styles are not drawn.
package net.minecraft.network.chat;

import java.io.InputStreamReader;
import java.util.Map;

import com.google.gson.Gson;
import net.minecraft.ChatFormatting;

public class Component {
    private static final Map<String, String> LANGUAGE = new Gson().fromJson(
            new InputStreamReader(Component.class.getResourceAsStream("/assets/journeymap/lang/en_us.json")), Map.class);
    private final String text;

    private Component(String text) { this.text = text; }
    public static Component literal(String text) { return new Component(text); }

    public static Component translatable(String key, Object... args) {
        return new Component(LANGUAGE.getOrDefault(key, key).formatted(args));
    }

    public Component copy() { return this; }
    public Component withStyle(ChatFormatting style) { return this; }
    public String getString() { return text; }
    /**
     * Gives the plain text, which Main's descriptions use; the game's toString gives a debug form.
     */
    public String toString() { return text; }
}
