/*
 * Replaces the join and quit lines with configured messages for every player. Each handler reads
 * its key from the shared config, substitutes %player% with the player's name, and turns & colour
 * codes into section-sign codes. It then sets the result on the event rather than broadcasting it
 * itself.
 */
package de.zalsalio.lielex.listener;

import de.zalsalio.lielex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinQuitListener implements Listener {

    private Main main;

    public JoinQuitListener(Main main) {
        this.main = main;
        Bukkit.getPluginManager().registerEvents(this, main);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {

        String msg = main.getConfig().getString("JOIN-MESSAGE");
        msg = msg.replace("%player%", e.getPlayer().getName());
        msg = ChatColor.translateAlternateColorCodes('&', msg);

        e.setJoinMessage(msg);

    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {

        String msg = main.getConfig().getString("QUIT-MESSAGE");
        msg = msg.replace("%player%", e.getPlayer().getName());
        msg = ChatColor.translateAlternateColorCodes('&', msg);

        e.setQuitMessage(msg);

    }

}
