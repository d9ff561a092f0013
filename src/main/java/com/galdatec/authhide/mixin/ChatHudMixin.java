/*
 * Keeps auth commands out of the history the chat component keeps of sent messages, but only while
 * the shared flag is on.
 */
package com.galdatec.authhide.mixin;

import com.galdatec.authhide.AuthHideMod;

import net.minecraft.client.gui.components.ChatComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ChatComponent.class)
public class ChatHudMixin {
    @Inject(method = "addToMessageHistory", at = @At("HEAD"), cancellable = true)
    private void onAddToMessageHistory(String message, CallbackInfo ci) {
        if (AuthHideMod.isHiddenEnabled && isPasswordCommand(message)) {
            // Cancelling at HEAD skips the whole method, so the message is never stored.
            ci.cancel();
        }
    }

    private boolean isPasswordCommand(String message) {
        // Every prefix ends with a space, so a bare "/login" or "/logout x" is not matched while
        // "/l pw" is. Matching is case-sensitive, so "/LOGIN pw" stays in history.
        return message.startsWith("/login ") || message.startsWith("/l ") ||
               message.startsWith("/register ") || message.startsWith("/reg ") ||
               message.startsWith("/unregister ") || message.startsWith("/unreg ") ||
               message.startsWith("/changepassword ") || message.startsWith("/changepass ") ||
               message.startsWith("/cp ") || message.startsWith("/email ") ||
               message.startsWith("/captcha ") || message.startsWith("/2fa ") ||
               message.startsWith("/totp ") || message.startsWith("/recovery ") ||
               message.startsWith("/setemail ") || message.startsWith("/setpassword ") ||
               message.startsWith("/setpass ");
    }
}
