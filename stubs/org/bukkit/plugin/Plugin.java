// Stand-in for the Paper server API (not the real Paper): a plug-in as the server loaded it from its plugin.yml.
package org.bukkit.plugin;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class Plugin {

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private Server server;
    private String name;
    private boolean enabled;

    /** Called by the server's PluginManager once it made the plug-in's instance. */
    public void init(Server server, String name, Collection<String> commandNames) {
        this.server = server;
        this.name = name;
        commandNames.forEach(command -> commands.put(command.toLowerCase(), new PluginCommand()));
    }

    public Server getServer() {
        return server;
    }

    public String getName() {
        return name;
    }

    public PluginCommand getCommand(String name) {
        // Only bare names are found; Bukkit also resolves the "plugin:command" form.
        return commands.get(name.toLowerCase());
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled)
            return;
        this.enabled = enabled;
        if (enabled)
            onEnable();
        else
            onDisable();
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
