// Game stand-in.
package net.minecraft.network.chat;

public class CommonComponents {
    /**
     * Literal text here, where the game uses translation keys.
     */
    public static final Component GUI_CONTINUE = Component.literal("Continue");
    public static final Component GUI_CANCEL = Component.literal("Cancel");
}
