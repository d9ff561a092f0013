package com.galdatec.authhide;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public class AuthHideConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public boolean isHiddenEnabled = true;
    public boolean maskGuiPasswordFields = true;
    public List<String> customCommands = new ArrayList<>();

    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve("authhide.json");
    }

    // Reads the saved settings, or the defaults when there are none yet or they can't be read
    public static AuthHideConfig load() {
        try {
            AuthHideConfig config = GSON.fromJson(Files.readString(path()), AuthHideConfig.class);
            if (config != null) return config;
        } catch (IOException | JsonParseException ignored) {
        }
        return new AuthHideConfig();
    }

    public void save() {
        try {
            Files.createDirectories(path().getParent());
            Files.writeString(path(), GSON.toJson(this));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
