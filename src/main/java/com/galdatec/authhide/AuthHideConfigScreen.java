/*
 * Builds a settings screen that flips the shared AuthHideMod.isHiddenEnabled flag, appends
 * user-entered command names to config.customCommands, and lists the stored commands under a label
 * on every frame. Button callbacks change the static state directly and call config.save() only
 * when a config object exists. Adding a command rebuilds all widgets through reload so the new
 * layout is built again. The back button and onClose both return to the parent screen given to the
 * constructor.
 */
package com.galdatec.authhide;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class AuthHideConfigScreen extends Screen {
    /**
     * Screen shown again when this one is left, by either the back button or onClose.
     */
    private final Screen parent;
    /**
     * Recreated on every init call, including each reload, so it holds no text across rebuilds.
     */
    private EditBox commandInput;

    public AuthHideConfigScreen(Screen parent) {
        super(Component.translatable("authhide.config.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Click to Toggle the mod on/off
        this.addRenderableWidget(Button.builder(buildToggleLabel(), button -> {
            // The flag flips even when config is null, so the setting then changes only for the
            // running session and is not saved.
            AuthHideMod.isHiddenEnabled = !AuthHideMod.isHiddenEnabled;
            if (AuthHideMod.config != null) {
                AuthHideMod.config.isHiddenEnabled = AuthHideMod.isHiddenEnabled;
                AuthHideMod.config.save();
            }
            // Label is rebuilt after the flip, so enabled true becomes false and the prefix
            // changes from "✔ " to "✘ ".
            button.setMessage(buildToggleLabel());
        }).bounds(this.width / 2 - 100, 40, 200, 20).build());

        // Custom command input field
        this.commandInput = new EditBox(this.font, this.width / 2 - 100, this.height - 60, 160, 20, Component.literal(""));
        this.commandInput.setHint(Component.translatable("authhide.config.placeholder")); // Placeholder text
        this.addRenderableWidget(this.commandInput);

        // Add button to add the command to the config list
        this.addRenderableWidget(Button.builder(Component.translatable("authhide.config.add"), button -> {
            if (AuthHideMod.config != null && this.commandInput != null) {
                String cmd = this.commandInput.getValue();
                // Trimming turns "  login " into "login"; a missing leading slash is kept as
                // typed, because the mixins add "/" when matching.
                if (cmd == null) return;
                cmd = cmd.trim();
                
                // Blank input and exact duplicates are ignored; the check is case-sensitive, so
                // "login" and "/login" can both be stored.
                if (!cmd.isEmpty() && !AuthHideMod.config.customCommands.contains(cmd)) {
                    AuthHideMod.config.customCommands.add(cmd);
                    AuthHideMod.config.save();
                    this.commandInput.setValue("");
                    // Runs only after a successful add; blank or duplicate input leaves the screen
                    // unchanged.
                    this.reload();
                }
            }
        }).bounds(this.width / 2 + 65, this.height - 60, 35, 20).build());

        // Click to go back to the parent screen
        this.addRenderableWidget(Button.builder(Component.translatable("authhide.config.back"), button -> Minecraft.getInstance().setScreenAndShow(parent))
            .bounds(this.width / 2 - 100, this.height - 30, 200, 20).build());
    }

    /**
     * Prefix follows the current static flag, so it is correct both at init and after a toggle.
     */
    private Component buildToggleLabel() {
        return Component.literal(AuthHideMod.isHiddenEnabled ? "✔ " : "✘ ")
                        .append(Component.translatable("authhide.config.toggle"));
    }

    // Needed once a command is added, screen has to refresh so the 
    // new command is displayed in appropriate fashion
    private void reload() {
        // Without clearing first, init would add a second copy of every button and the input box.
        this.clearWidgets();
        this.init();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphicsExtractor, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(guiGraphicsExtractor, mouseX, mouseY, partialTick);
        
        // Title of the screen
        guiGraphicsExtractor.centeredText(this.font, this.title, this.width / 2, 15, 0xFFFFFF);
        
        // Custom commands label
        int y = 70;
        // Starts at y 70, just below the toggle button, which spans 40 to 60.
        guiGraphicsExtractor.text(this.font, Component.translatable("authhide.config.commands"), this.width / 2 - 100, y, 0xAAAAAA);
        y += 15;
        
        // Creating list with added commands for the current custom ones
        if (AuthHideMod.config != null && AuthHideMod.config.customCommands != null) {
            for (String cmd : AuthHideMod.config.customCommands) {
                guiGraphicsExtractor.text(this.font, Component.literal("• " + cmd), this.width / 2 - 90, y, 0xFFFFFF);
                // Each entry takes 12 pixels, so three commands are drawn at y 85, 97 and 109; a
                // long list is not clipped and can reach the input row at height minus 60.
                y += 12;
            }
        }
    }

    @Override
    public void onClose() {
        // Closing, for example with Escape, goes back to the parent instead of the default close
        // behaviour.
        Minecraft.getInstance().setScreenAndShow(parent);
    }
}
