/*
 * Intercepts reload commands typed by operators, wraps the server reload in configured start and
 * finish broadcasts, and stops the typed command from running on its own.
 */
package de.zalsalio.lielex.listener;

import de.zalsalio.lielex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

@SuppressWarnings("deprecation")
public class ServerReloadListener implements Listener {

    private Main main;

    public ServerReloadListener(Main main) {
        this.main = main;
        Bukkit.getPluginManager().registerEvents(this, main);
    }

    @EventHandler
    public void Reload(PlayerCommandPreprocessEvent e) {
        Player p = e.getPlayer();
        String command = e.getMessage();

        // The command message includes the leading slash
        if ((command.equalsIgnoreCase("/rl") || command.equalsIgnoreCase("/reload")) && p.isOp()) {

            // Cancelling keeps the server from also running the typed reload on top of the one
            // triggered below.
            e.setCancelled(true);

            String start = main.getConfig().getString("SERVER-RELOAD-START-MESSAGE");

            start = start.replace("%player%", e.getPlayer().getName());

            start = ChatColor.translateAlternateColorCodes('&', start);

            Bukkit.broadcastMessage("§8»");
            Bukkit.broadcastMessage(start);
            Bukkit.broadcastMessage("§8»");

            // Start lines go out before this call and finish lines after it, so they frame the
            // reload.
            Bukkit.reload();

            String finish = main.getConfig().getString("SERVER-RELOAD-FINISH-MESSAGE");

            finish = finish.replace("%player%", e.getPlayer().getName());

            finish = ChatColor.translateAlternateColorCodes('&', finish);

            Bukkit.broadcastMessage("§8»");
            Bukkit.broadcastMessage(finish);
            Bukkit.broadcastMessage("§8»");

        }

    }

}
