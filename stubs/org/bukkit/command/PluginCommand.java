// Stand-in for the Paper server API (not the real Paper): a command that a plug-in's plugin.yml declares.
package org.bukkit.command;

public class PluginCommand extends Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // Unlike Bukkit, no permission or enabled check.
        return executor != null && executor.onCommand(sender, this, label, args);
    }
}
