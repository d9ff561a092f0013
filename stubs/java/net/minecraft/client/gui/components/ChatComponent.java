// Stand-in for Minecraft's ChatComponent: sent-message history; chat printed to the console.
package net.minecraft.client.gui.components;

import java.util.*;
import net.minecraft.network.chat.Component;

public class ChatComponent {
    private final List<String> recentChat = new ArrayList<>();
    public void addRecentChat(String message) { recentChat.add(message); }
    public List<String> getRecentChat() { return recentChat; }
    public void addMessage(Component message) { System.out.println("[CHAT] " + message.getString()); }
}
