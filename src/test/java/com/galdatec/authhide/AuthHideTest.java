package com.galdatec.authhide;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.loader.impl.launch.knot.KnotClient;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Types user actions into the client console, started as the game starts it
class AuthHideTest {
    @TempDir
    Path dir;

    String run(String... actions) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", actions).getBytes()));
        System.setOut(new PrintStream(printed, true));
        try {
            KnotClient.main(new String[] {"--gameDir", dir.toString()});
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    void toggleCommandAnswersInChat() throws Exception {
        String out = run("chat /authhide", "chat /authhide");
        assertTrue(out.contains("[CHAT] ⓘ | AuthHide: Disabled\n== Chat ==\n/authhide\n[CHAT] ⓘ | AuthHide: Enabled\n"), out);
    }

    @Test
    void historyKeepsAuthCommandsOut() throws Exception {
        String out = run("chat hello", "chat /reg a a", "chat /login hunter2", "chat /login", "history");
        assertTrue(out.endsWith("== Chat ==\n/login\nhello\n/login\n"), out);
    }

    @Test
    void chatBoxMaskedOnlyWhileHidingIsOn() throws Exception {
        String out = run("chat /login hunter2", "modmenu", "type /login hunter2", "click Add", "esc", "chat /authhide", "chat /login hunter2", "history");
        assertTrue(out.startsWith("== Chat ==\n/login *******\n"), out);
        assertTrue(out.contains("/login *******\n[Add]") && out.contains("• /login hunter2\n"), out);
        assertTrue(out.endsWith("== Chat ==\n/login hunter2\n/authhide\n/login hunter2\n"), out);
    }

    @Test
    void loginScreenFieldsMasked() throws Exception {
        String out = run("open Options", "type hunter2", "open Вход", "type hunter2", "modmenu", "type hunter2", "click Hide", "esc", "type hunter2");
        assertTrue(out.contains("== Options ==\nhunter2\n"), out);
        assertTrue(out.contains("== Вход ==\n*******\n"), out);
        assertTrue(out.contains("[✔ Hide passwords]\nhunter2\n"), out);
        assertTrue(out.endsWith("== Вход ==\nhunter2\n"), out);
    }

    @Test
    void settingsScreenAddsCustomCommands() throws Exception {
        String out = run("modmenu", "type  pin ", "click Add", "type", "click Add", "type pin", "click Add", "esc", "chat /pin 1234", "history");
        assertTrue(out.contains("e.g. /pin\n[Add]\n[Back]\nAuthHide Settings\nCustom commands:\n• pin\n=="), out);
        assertTrue(out.endsWith("Custom commands:\n• pin\n== Chat ==\n/pin ****\n"), out);
    }

    @Test
    void settingsKeptAcrossLaunches() throws Exception {
        run("modmenu", "click Hide", "type /pin", "click Add");
        String out = run("modmenu", "click Back", "chat /pin 1", "history");
        assertTrue(out.startsWith("== AuthHide Settings ==\n[✘ Hide passwords]\n"), out);
        assertTrue(out.contains("• /pin\n== Chat ==\n/pin 1\n/pin 1\n"), out);
        Files.writeString(dir.resolve("config/authhide.json"), "{\"isHiddenEnabled\": false,");
        out = run("chat /login hunter2");
        assertTrue(out.startsWith("== Chat ==\n/login *******\n"), out);
    }
}
