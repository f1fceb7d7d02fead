// Stand-in for a Minecraft server: loads the plugin in plugin.yml and plays console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.help.HelpMap;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    final CommandSender console = new CommandSender();
    PluginManager pluginManager = new PluginManager();
    /**
     * Unlike a real server, whose help map covers every registered command, only these seven names
     * have topics.
     */
    private final HelpMap helpMap = new HelpMap("/help", "/plugins", "/pl", "/reload", "/rl", "/version", "/stop");
    private final Map<String, Player> players = new HashMap<>();
    private final List<Player> online = new ArrayList<>();
    private JavaPlugin plugin;

    public Server() {
        Bukkit.server = this;
        enable();
    }

    private void enable() {

        Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        try {
            plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Unlike Bukkit, onLoad is never called before onEnable.
        plugin.onEnable();

    }

    public void disable() {

        plugin.onDisable();
        // Unlike Bukkit, which unregisters only the disabled plugin's listeners, the whole
        // PluginManager is swapped for an empty one.
        pluginManager = new PluginManager();

    }

    public void reload() {

        disable();
        enable();

    }

    public HelpMap getHelpMap() {
        return helpMap;
    }

    public void broadcastMessage(String message) {

        online.forEach(player -> player.sendMessage(message));
        console.sendMessage(message);

    }

    public void dispatch(String line) {

        String[] words = line.split(" ", 2);
        if (words.length > 1 && words[1].startsWith("/")) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(players.get(words[0]), words[1]);
            pluginManager.callEvent(event);
            if (!event.isCancelled()) {
                // An uncancelled command is only logged here and is not run, as a real server
                // would run it.
                console.sendMessage(words[0] + " issued server command: " + words[1]);
            }
            return;
        }
        switch (words[0]) {
            case "reload" -> reload();
            case "op" -> players.computeIfAbsent(words[1], Player::new).op = true;
            case "join" -> {
                Player player = players.computeIfAbsent(words[1], Player::new);
                online.add(player);
                announce(new PlayerJoinEvent(player, "§e" + player.getName() + " joined the game"));
                player.playedBefore = true;
            }
            case "quit" -> {
                Player player = players.get(words[1]);
                online.remove(player);
                announce(new PlayerQuitEvent(player, "§e" + player.getName() + " left the game"));
            }
        }

    }

    private void announce(PlayerEvent event) {

        pluginManager.callEvent(event);
        if (event.getMessage() != null && !event.getMessage().isEmpty()) {
            broadcastMessage(event.getMessage());
        }

    }

    public static void main(String[] args) {

        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Server server = new Server();
        new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)).lines()
                .takeWhile(line -> !line.equals("stop"))
                .forEach(server::dispatch);
        server.disable();

    }

}
