/*
 * Replies with a configured message to commands that have no help entry on the server, and stops
 * those commands from running. Events already cancelled by another listener are left alone.
 */
package de.zalsalio.lielex.listener;

import de.zalsalio.lielex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.help.HelpTopic;

public class UnknowCmdListener implements Listener {

    private Main main;

    public UnknowCmdListener(Main main) {
        this.main = main;
        Bukkit.getPluginManager().registerEvents(this, main);
    }

    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent e) {

        if (!e.isCancelled()) {

            Player p = e.getPlayer();
            // Only the first word is looked up, and it keeps its slash, so "/spawn home" is
            // checked as "/spawn".
            final String command = e.getMessage().split(" ")[0];

            final HelpTopic topic = Bukkit.getServer().getHelpMap().getHelpTopic(command);

            // A command without a help topic is treated as unknown
            if (topic == null) {

                String msg = main.getConfig().getString("UNKNOW-CMD-MESSAGE");
                msg = msg.replace("%player%", e.getPlayer().getName());
                msg = ChatColor.translateAlternateColorCodes('&', msg);

                p.sendMessage(msg);
                // Cancelling stops the command from being dispatched, so the player sees only this
                // message.
                e.setCancelled(true);

            }

        }

    }

}
