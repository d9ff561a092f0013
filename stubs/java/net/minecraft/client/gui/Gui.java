// Stand-in for Minecraft's Gui.
package net.minecraft.client.gui;

import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
    public Screen screen;
    private final ChatComponent chat = new ChatComponent();
    public Screen screen() { return screen; }
    public ChatComponent getChat() { return chat; }
}
