// Stand-in for Minecraft's Style.
package net.minecraft.network.chat;

public record Style(int color, boolean bold) {
    public static final Style EMPTY = new Style(0xFFFFFF, false);
    public Style withColor(int color) { return new Style(color, bold); }
    public Style withBold(boolean bold) { return new Style(color, bold); }
}
