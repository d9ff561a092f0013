package com.galdatec.authhide.mixin;

import com.galdatec.authhide.AuthHideConfigScreen;
import com.galdatec.authhide.AuthHideMod;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Masks the displayed text only while the render state is built; the real value is put back in the
 * TAIL hook.
 */
@Mixin(EditBox.class)
public class EditBoxMixin {
    
    @Shadow 
    private String value;

    // Real text saved before masking, so it can be restored once rendering
    // is done and the actual field value stays unchanged
    private String authhide_savedText = null;

    // list of default/built-in commands that the mod marks as auth commands
    private static final String[] DEFAULT_PASSWORD_COMMANDS = {
        "/login", "/l", "/register", "/reg", "/unregister", "/unreg",
        "/changepassword", "/changepass", "/cp", "/email", "/captcha",
        "/2fa", "/totp", "/recovery", "/setemail", "/setpassword", "/setpass"
    };

    // keywords for detecting auth-related screen titles and
    // edit box messages that are password-related
    private static final String[] AUTH_KEYWORDS = {
        "password", "passwort", "contraseña", "contrasena", "mot de passe",
        "пароль", "jelszó", "jelszo",
        "login", "log in", "anmeld", "connexion", "iniciar", "вход", "войти", "bejelentkez",
        "register", "registr", "регистрация", "regisztr"
    };

    @Inject(method = "extractWidgetRenderState", at = @At("HEAD"))
    private void authhide_onExtractRenderState(GuiGraphicsExtractor guiGraphicsExtractor, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        if (!AuthHideMod.isHiddenEnabled || value == null || value.isEmpty()) return;

        // check if the command matches a known auth command
        String matchedCommand = findMatchingCommand(value);
        
        // Command matches are masked even when maskGuiPasswordFields is off.
        if (matchedCommand != null) { // this is needed so /login always hides password
            // /login, /l, /register etc
            int spaceIndex = value.indexOf(' ');
            // Masking starts after the first space and only once a character follows it, e.g.
            // "/login abc" shows as "/login ***"; for a custom command containing a space, the
            // rest of the command is masked too.
            if (spaceIndex != -1 && spaceIndex < value.length() - 1) {
                String commandPart = value.substring(0, spaceIndex + 1);
                String passwordPart = value.substring(spaceIndex + 1);
                // Saved before overwriting so the TAIL hook can restore it; when nothing is masked
                // it stays null and the TAIL hook does nothing.
                authhide_savedText = value;
                value = commandPart + "*".repeat(passwordPart.length());
            }
        } else if (AuthHideMod.config != null && AuthHideMod.config.maskGuiPasswordFields) {
            // check if current edit box screen is a password screen
            // that contains keywords that mark it as a password screen
            if (authhide_isPasswordScreen()) {
                authhide_savedText = value;
                // The whole value becomes asterisks of equal length, e.g. 7 characters show as 7
                // stars.
                value = "*".repeat(value.length());
            }
        }
    }

    @Inject(method = "extractWidgetRenderState", at = @At("TAIL"))
    private void authhide_afterExtractRenderState(GuiGraphicsExtractor guiGraphicsExtractor, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // Restores the real text so typing, cursor movement and getValue keep working on it and
        // not on the asterisks.
        if (authhide_savedText != null) {
            value = authhide_savedText;
            authhide_savedText = null;
        }
    }

    private String findMatchingCommand(String text) {
        // check default commands
        for (String cmd : DEFAULT_PASSWORD_COMMANDS) {
            // Uses the same trailing-space rule as ChatComponentMixin; custom entries are returned
            // in their slash-prefixed form.
            if (text.startsWith(cmd + " ")) return cmd;
        }
        // check custom commands
        if (AuthHideMod.config != null && AuthHideMod.config.customCommands != null) {
            for (String cmd : AuthHideMod.config.customCommands) {
                if (cmd == null || cmd.isEmpty()) continue;
                String normalized = cmd.startsWith("/") ? cmd : "/" + cmd;
                if (text.startsWith(normalized + " ")) return normalized;
            }
        }
        return null;
    }

    // checks if the current screen looks like a password/auth screen
    private boolean authhide_isPasswordScreen() {
        Minecraft mc = Minecraft.getInstance();
        if (mc == null) return false;
        
        Screen screen = mc.gui.screen();
        if (screen == null) return false;
        
        // Skip chat screens and our own config screen
        if (screen instanceof ChatScreen) return false;
        // Keeps the config screen's own command input readable.
        if (screen instanceof AuthHideConfigScreen) return false;
        
        // Check screen title for auth keywords
        Component titleText = screen.getTitle();
        if (titleText != null && authhide_containsKeyword(titleText.getString())) {
            return true;
        }
        
        // Check this edit box's message
        Component msg = ((EditBox) (Object) this).getMessage();
        if (msg != null && authhide_containsKeyword(msg.getString())) {
            return true;
        }
        
        return false;
    }

    private static boolean authhide_containsKeyword(String s) {
        if (s == null || s.isEmpty()) return false;
        // Locale.ROOT keeps lowercasing independent of the user's locale; keywords are lowercase
        // substrings, so "Registration" matches "registr".
        String lower = s.toLowerCase(Locale.ROOT);
        for (String keyword : AUTH_KEYWORDS) {
            if (lower.contains(keyword)) return true;
        }
        return false;
    }
}
