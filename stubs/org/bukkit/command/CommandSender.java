// Stand-in for the Paper server API (not the real Paper): who sends a command.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    boolean hasPermission(String permission);
}
