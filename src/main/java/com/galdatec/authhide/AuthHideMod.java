package com.galdatec.authhide;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;

public class AuthHideMod implements ClientModInitializer {
    public static boolean isHiddenEnabled = true;

    @Override
    public void onInitializeClient() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("authhide")
                    .executes(context -> {
                        isHiddenEnabled = !isHiddenEnabled;
                        int hexBlue = 47870;
                        class_2561 stateText = isHiddenEnabled ? class_2561.method_43471("authhide.state.enabled").method_27692(class_124.field_1060) : class_2561.method_43471("authhide.state.disabled").method_27692(class_124.field_1061);
                        context.getSource().sendFeedback(class_2561.method_43470("\u24d8 | ").method_10862(class_2583.field_24360.method_36139(hexBlue).method_10982(false))
                                .method_10852(class_2561.method_43471("authhide.message.toggle").method_10862(class_2583.field_24360.method_36139(hexBlue).method_10982(false)))
                                .method_10852(stateText));
                        return 1;
                    }));
        });
    }
}
