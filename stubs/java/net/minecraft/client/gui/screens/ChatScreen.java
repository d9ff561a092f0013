// Stand-in for Minecraft's ChatScreen: Enter keeps the line in the history and runs client commands.
package net.minecraft.client.gui.screens;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public class ChatScreen extends Screen {
    public EditBox input;
    public ChatScreen() { super(Component.literal("Chat")); }
    protected void init() { input = addRenderableWidget(new EditBox(font, 4, height - 12, width - 4, 12, Component.literal(""))); }
    public void pressEnter() {
        Minecraft minecraft = Minecraft.getInstance();
        String line = input.getValue();
        minecraft.gui.getChat().addRecentChat(line);
        if (line.startsWith("/")) minecraft.dispatcher.execute(line.substring(1), new FabricClientCommandSource());
        minecraft.setScreenAndShow(null);
    }
}
