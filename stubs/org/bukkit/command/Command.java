// Stand-in for the Paper server API (not the real Paper): a command.
package org.bukkit.command;

public abstract class Command {
}
