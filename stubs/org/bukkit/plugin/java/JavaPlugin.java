// Stand-in for the Bukkit API: its config is plugins/<name in plugin.yml>/config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final File configFile = new File("plugins/" + new Yaml().<Map<String, String>>load(getClass().getResourceAsStream("/plugin.yml")).get("name") + "/config.yml");
    private YamlConfiguration config;

    public void onEnable() {

    }

    public void onDisable() {

    }

    public YamlConfiguration getConfig() {

        // Unlike Bukkit, no defaults are taken from a config.yml bundled with the plugin.
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(configFile);
        }
        return config;

    }

    public void saveConfig() {

        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

    }

}
