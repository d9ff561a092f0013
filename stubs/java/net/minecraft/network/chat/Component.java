// Stand-in for Minecraft's Component: literal or translated (mods' en_us.json) text with appended parts.
package net.minecraft.network.chat;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.ChatFormatting;

public class Component {
    private static Map<String, String> language;
    private final String text;
    private final boolean translate;
    private final List<Component> siblings = new ArrayList<>();
    private Component(String text, boolean translate) { this.text = text; this.translate = translate; }
    public static Component literal(String text) { return new Component(text, false); }
    public static Component translatable(String key) { return new Component(key, true); }
    public Component append(Component sibling) { siblings.add(sibling); return this; }
    // The console draws no colours
    public Component setStyle(Style style) { return this; }
    public Component withStyle(ChatFormatting format) { return this; }
    public String getString() {
        StringBuilder s = new StringBuilder(translate ? language().getOrDefault(text, text) : text);
        for (Component sibling : siblings) s.append(sibling.getString());
        return s.toString();
    }
    private static Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            for (JsonObject mod : FabricLoader.getInstance().mods) {
                InputStream in = Component.class.getClassLoader().getResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
                if (in != null) JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
            }
        }
        return language;
    }
}
