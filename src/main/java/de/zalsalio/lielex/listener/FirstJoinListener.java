/*
 * Announces a player's first join to the whole server. The listener registers itself when
 * constructed. On each join it checks whether the player has played before, and only for a
 * newcomer it reads six configured lines, fills in the name, translates colour codes and
 * broadcasts the lines in order. It then blanks that event's join message.
 */
package de.zalsalio.lielex.listener;

import de.zalsalio.lielex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class FirstJoinListener implements Listener {

    private Main main;

    public FirstJoinListener(Main main) {
        this.main = main;
        Bukkit.getPluginManager().registerEvents(this, main);
    }

    @EventHandler
    public void PlayerJoin(PlayerJoinEvent e) {

        Player p = e.getPlayer();
        // hasPlayedBefore is false only when the server has no saved data for this player, so
        // returning players skip the whole block.
        if (!p.hasPlayedBefore()) {
            String line1 = main.getConfig().getString("FIRST-JOIN-MESSAGE-1");
            String line2 = main.getConfig().getString("FIRST-JOIN-MESSAGE-2");
            String line3 = main.getConfig().getString("FIRST-JOIN-MESSAGE-3");
            String line4 = main.getConfig().getString("FIRST-JOIN-MESSAGE-4");
            String line5 = main.getConfig().getString("FIRST-JOIN-MESSAGE-5");
            String line6 = main.getConfig().getString("FIRST-JOIN-MESSAGE-6");

            // Each key must exist in the config, which initConfig ensures; for a player named Max
            // the default third line becomes "&8» &7Der Spieler &bMax".
            line1 = line1.replace("%player%", e.getPlayer().getName());
            line2 = line2.replace("%player%", e.getPlayer().getName());
            line3 = line3.replace("%player%", e.getPlayer().getName());
            line4 = line4.replace("%player%", e.getPlayer().getName());
            line5 = line5.replace("%player%", e.getPlayer().getName());
            line6 = line6.replace("%player%", e.getPlayer().getName());

            line1 = ChatColor.translateAlternateColorCodes('&', line1);
            line2 = ChatColor.translateAlternateColorCodes('&', line2);
            line3 = ChatColor.translateAlternateColorCodes('&', line3);
            line4 = ChatColor.translateAlternateColorCodes('&', line4);
            line5 = ChatColor.translateAlternateColorCodes('&', line5);
            line6 = ChatColor.translateAlternateColorCodes('&', line6);

            Bukkit.broadcastMessage(line1);
            Bukkit.broadcastMessage(line2);
            Bukkit.broadcastMessage(line3);
            Bukkit.broadcastMessage(line4);
            Bukkit.broadcastMessage(line5);
            Bukkit.broadcastMessage(line6);

            // An empty join message replaces the usual join line for this event.
            e.setJoinMessage("");

        }

    }

}
