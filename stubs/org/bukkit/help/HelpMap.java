// Stand-in for the Bukkit API: a topic for each server command, in any case.
package org.bukkit.help;

import java.util.List;

public class HelpMap {

    private final List<String> commands;

    public HelpMap(String... commands) {
        this.commands = List.of(commands);
    }

    public HelpTopic getHelpTopic(String topicName) {
        return commands.stream().anyMatch(topicName::equalsIgnoreCase) ? new HelpTopic() : null;
    }

}
