// Stand-in for the Bukkit API: a player, whose messages print as [NAME] message.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

    private final String name;
    public boolean op;
    public boolean playedBefore;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    public boolean isOp() {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        super.sendMessage("[" + name + "] " + message);
    }

}
