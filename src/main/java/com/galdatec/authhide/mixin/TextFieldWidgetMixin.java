/*
 * Masks the arguments of auth commands in any text box while it draws, then puts the real text
 * back, so typed passwords show as asterisks while editing and sending still see the true value.
 * The HEAD hook swaps the shadowed text field and stashes the original in savedText. The TAIL hook
 * restores it, so the two must run in that order within one render call.
 */
package com.galdatec.authhide.mixin;

import com.galdatec.authhide.AuthHideMod;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EditBox.class)
public class TextFieldWidgetMixin {
    @Shadow
    private String value;

    /**
     * Non-null only between the two hooks of one render; it marks that the value was swapped and
     * must be restored.
     */
    private String savedText = null;

    // Temporarily replaces everything after the command with asterisks while the widget renders.
    @Inject(method = "renderWidget", at = @At("HEAD"))
    private void onRender(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        if (!AuthHideMod.isHiddenEnabled || this.value == null) return;

        if (isPasswordCommand(this.value)) {
            // Every matched prefix ends in a space, so this finds the space after the command. For
            // example, "/login abc" splits into "/login " and "abc" and is drawn as "/login ***".
            // Later spaces are masked too.
            int spaceIndex = this.value.indexOf(" ");
            if (spaceIndex != -1) {
                String command = this.value.substring(0, spaceIndex + 1);
                String password = this.value.substring(spaceIndex + 1);
                this.savedText = this.value;
                this.value = command + "*".repeat(password.length());
            }
        }
    }

    // Restores the real text once rendering is done.
    @Inject(method = "renderWidget", at = @At("TAIL"))
    private void afterRender(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        if (this.savedText != null) {
            this.value = this.savedText;
            this.savedText = null;
        }
    }

    private boolean isPasswordCommand(String text) {
        return text.startsWith("/login ") || text.startsWith("/l ") ||
               text.startsWith("/register ") || text.startsWith("/reg ") ||
               text.startsWith("/unregister ") || text.startsWith("/unreg ") ||
               text.startsWith("/changepassword ") || text.startsWith("/changepass ") ||
               text.startsWith("/cp ") || text.startsWith("/email ") ||
               text.startsWith("/captcha ") || text.startsWith("/2fa ") ||
               text.startsWith("/totp ") || text.startsWith("/recovery ") ||
               text.startsWith("/setemail ") || text.startsWith("/setpassword ") ||
               text.startsWith("/setpass ");
    }
}
