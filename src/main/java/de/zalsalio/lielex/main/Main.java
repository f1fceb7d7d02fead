/*
 * Plugin entry point that prints a banner to the console, registers the four listeners and makes
 * sure the config file holds every message key they read. Listeners register themselves in their
 * constructors and read the config only when events fire, so calling initConfig after them still
 * fills in defaults before any message is built. Each default uses & colour codes and, where
 * needed, a %player% placeholder that the listeners replace.
 */
package de.zalsalio.lielex.main;

import de.zalsalio.lielex.listener.FirstJoinListener;
import de.zalsalio.lielex.listener.JoinQuitListener;
import de.zalsalio.lielex.listener.ServerReloadListener;
import de.zalsalio.lielex.listener.UnknowCmdListener;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * A config path relative to the server's working directory, loaded into its own YAML object
     * when the plugin object is created.
     */
    private File file = new File("plugins//CustomMessagesX//config.yml");
    private YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(file);

    public void onEnable() {

        Bukkit.getConsoleSender().sendMessage("§7[]--------------------------------------------------[]");
        Bukkit.getConsoleSender().sendMessage("§a              §bCustomMessagesX §aaktiviert");
        Bukkit.getConsoleSender().sendMessage("§a ");
        Bukkit.getConsoleSender().sendMessage("§fPlugin: §bCustomMessagesX");
        Bukkit.getConsoleSender().sendMessage("§a ");
        Bukkit.getConsoleSender().sendMessage("§fAuthor: §bPluginDev");
        Bukkit.getConsoleSender().sendMessage("§a ");
        Bukkit.getConsoleSender().sendMessage("§fVersion: §b1.1");
        Bukkit.getConsoleSender().sendMessage("§a ");
        Bukkit.getConsoleSender().sendMessage("§a              §bCustomMessagesX §aaktiviert");
        Bukkit.getConsoleSender().sendMessage("§7[]--------------------------------------------------[]");

        // FirstJoinListener and JoinQuitListener both handle the join event, and both set its join
        // message.
        new FirstJoinListener(this);
        new JoinQuitListener(this);
        new UnknowCmdListener(this);
        new ServerReloadListener(this);

        initConfig();

    }

    public void onDisable() {

        Bukkit.getConsoleSender().sendMessage("§7[]--------------------------------------------------[]");
        Bukkit.getConsoleSender().sendMessage("§a              §bCustomMessagesX §cdeaktiviert");
        Bukkit.getConsoleSender().sendMessage("§a ");
        Bukkit.getConsoleSender().sendMessage("§fPlugin: §bCustomMessagesX");
        Bukkit.getConsoleSender().sendMessage("§a ");
        Bukkit.getConsoleSender().sendMessage("§fAuthor: §bPluginDev");
        Bukkit.getConsoleSender().sendMessage("§a ");
        Bukkit.getConsoleSender().sendMessage("§fVersion: §b1.1");
        Bukkit.getConsoleSender().sendMessage("§a ");
        Bukkit.getConsoleSender().sendMessage("§a              §bCustomMessagesX §cdeaktiviert");
        Bukkit.getConsoleSender().sendMessage("§7[]--------------------------------------------------[]");

    }

    public void initConfig() {

        // addDefault only records fallback values in memory; they reach the file through
        // copyDefaults and saveConfig below.
        getConfig().addDefault("UNKNOW-CMD-MESSAGE", "&c&lSERVER &8» &7Diesen Befehl gibt es nicht. Benutze &b/help&7!");

        getConfig().addDefault("FIRST-JOIN-MESSAGE-1", "&8[]&8&m---------&r &c&lSERVER &8&m---------&8[]");
        getConfig().addDefault("FIRST-JOIN-MESSAGE-2", "&8» ");
        getConfig().addDefault("FIRST-JOIN-MESSAGE-3", "&8» &7Der Spieler &b%player%");
        getConfig().addDefault("FIRST-JOIN-MESSAGE-4", "&8» &7ist neu auf dem Server!");
        getConfig().addDefault("FIRST-JOIN-MESSAGE-5", "&8» ");
        getConfig().addDefault("FIRST-JOIN-MESSAGE-6", "&8[]&8&m---------&r &c&lSERVER &8&m---------&8[]");

        getConfig().addDefault("JOIN-MESSAGE", "&c&lSERVER &8» &7Der Spieler &b%player% &7ist nun &aonline&7.");
        getConfig().addDefault("QUIT-MESSAGE", "&c&lSERVER &8» &7Der Spieler &b%player% &7ist nun &coffline&7.");

        getConfig().addDefault("SERVER-RELOAD-START-MESSAGE", "&c&lSERVER &8» &7Der Server wird von &b%player% &7neu geladen...");
        getConfig().addDefault("SERVER-RELOAD-FINISH-MESSAGE", "&c&lSERVER &8» &7Der Server wurde &aerfolgreich &7neu geladen.");

        // copyDefaults(true) copies each default whose key is missing into the loaded config and
        // keeps values already set. A server with a custom JOIN-MESSAGE keeps it, and only missing
        // keys such as a deleted QUIT-MESSAGE are filled in. saveConfig then writes the result to
        // the plugin's config.yml.
        getConfig().options().copyDefaults(true);
        saveConfig();

    }

}
