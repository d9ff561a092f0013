/*
 * Client entry point that holds the on/off flag both mixins read and registers a client-side
 * /authhide command. The flag starts from the loaded config. Each run of the command flips it and
 * prints a coloured status line, so masking and history filtering change at once.
 */
package com.galdatec.authhide;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

public class AuthHideMod implements ClientModInitializer {
    /**
     * Static, so the mixins can read it on every render and history add without an instance.
     */
    public static boolean isHiddenEnabled = true;
    public static AuthHideConfig config;

    @Override
    public void onInitializeClient() {
        config = AuthHideConfig.load();
        isHiddenEnabled = config.isHiddenEnabled;

        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("authhide")
                    .executes(context -> {
                        isHiddenEnabled = !isHiddenEnabled;
                        // RGB colour for the prefix and toggle text; the state word uses green or
                        // red instead.
                        int hexBlue = 0x00BAFE;
                        Component stateText = isHiddenEnabled ? Component.translatable("authhide.state.enabled").withStyle(ChatFormatting.GREEN) : Component.translatable("authhide.state.disabled").withStyle(ChatFormatting.RED);
                        context.getSource().sendFeedback(Component.literal("\u24d8 | ").setStyle(Style.EMPTY.withColor(hexBlue).withBold(false))
                                .append(Component.translatable("authhide.message.toggle").setStyle(Style.EMPTY.withColor(hexBlue).withBold(false)))
                                .append(stateText));
                        // Brigadier treats a positive return as success.
                        return 1;
                    }));
        });
    }
}
