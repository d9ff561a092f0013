/*
 * Cancels ChatComponent.addRecentChat at its start when a message begins with an auth command and
 * a space, so that command line is kept out of recent chat history. Built-in names are checked
 * first, then the configured custom ones. Nothing is filtered while isHiddenEnabled is false.
 */
package com.galdatec.authhide.mixin;

import com.galdatec.authhide.AuthHideMod;

import net.minecraft.client.gui.components.ChatComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ChatComponent.class)
public class ChatComponentMixin {

    // list of default/built-in commands that the mod marks as auth commands
    private static final String[] DEFAULT_PASSWORD_COMMANDS = {
        "/login", "/l", "/register", "/reg", "/unregister", "/unreg",
        "/changepassword", "/changepass", "/cp", "/email", "/captcha",
        "/2fa", "/totp", "/recovery", "/setemail", "/setpassword", "/setpass"
    };

    @Inject(method = "addRecentChat", at = @At("HEAD"), cancellable = true)
    private void onAddRecentChat(String message, CallbackInfo ci) {
        // When hiding is off or the message is null, the history entry is recorded as usual.
        if (!AuthHideMod.isHiddenEnabled || message == null) return;
        
        if (isPasswordCommand(message)) {
            ci.cancel();
        }
    }

    private boolean isPasswordCommand(String message) {
        // default auth commands
        for (String cmd : DEFAULT_PASSWORD_COMMANDS) {
            // The trailing space is needed: "/l secret" matches, but "/list" and a bare "/login"
            // with no argument do not.
            if (message.startsWith(cmd + " ")) return true;
        }

        // additional commands that have been added from the config
        if (AuthHideMod.config != null && AuthHideMod.config.customCommands != null) {
            for (String cmd : AuthHideMod.config.customCommands) {
                if (cmd == null || cmd.isEmpty()) continue;
                // Custom entries saved without a slash get one, so "auth" matches "/auth pass";
                // matching stays case-sensitive.
                String normalized = cmd.startsWith("/") ? cmd : "/" + cmd;
                if (message.startsWith(normalized + " ")) return true;
            }
        }
        return false;
    }
}
