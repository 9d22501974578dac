// Game stand-in.
package net.minecraft.resources;

public record ResourceLocation(String path) {
    /**
     * Keeps the string as is, without the game's namespace split or validity check.
     */
    public static ResourceLocation parse(String path) { return new ResourceLocation(path); }
}
