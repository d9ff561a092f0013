// Stand-in for Minecraft's client main: a text console, one user action a line on standard input.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.*;
import java.util.Optional;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.Component;

public class Main {
    public static void main(String[] args) throws IOException {
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        Minecraft mc = new Minecraft();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] action = line.split(" ", 2);
            String arg = action.length > 1 ? action[1] : "";
            Screen screen = mc.gui.screen();
            switch (action[0]) {
                case "chat" -> {
                    ChatScreen chat = new ChatScreen();
                    mc.setScreenAndShow(chat);
                    chat.input.setValue(arg);
                    draw(chat);
                    chat.pressEnter();
                }
                case "history" -> { mc.gui.getChat().getRecentChat().forEach(System.out::println); continue; }
                case "modmenu" -> {
                    for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class))
                        mc.setScreenAndShow(api.getModConfigScreenFactory().create(mc.gui.screen()));
                }
                case "open" -> mc.setScreenAndShow(new Screen(Component.literal(arg)) {
                    protected void init() { addRenderableWidget(new EditBox(font, 0, 0, 200, 20, Component.literal(""))); }
                });
                case "type" -> widget(screen, EditBox.class, "").ifPresent(box -> box.setValue(arg));
                case "click" -> widget(screen, Button.class, arg).ifPresent(Button::onPress);
                case "esc" -> { if (screen != null) screen.onClose(); }
                default -> System.out.println("Unknown action: " + action[0]);
            }
            if (mc.gui.screen() != null) draw(mc.gui.screen());
        }
    }
    static <T extends AbstractWidget> Optional<T> widget(Screen screen, Class<T> type, String label) {
        if (screen == null) return Optional.empty();
        return screen.renderables.stream().filter(type::isInstance).map(type::cast).filter(w -> w.getMessage().getString().contains(label)).findFirst();
    }
    static void draw(Screen screen) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.extractRenderState(graphics, 0, 0, 0);
        System.out.println("== " + screen.getTitle().getString() + " ==");
        graphics.texts.forEach(System.out::println);
    }
}
