// Stand-in for the Paper server API (not the real Paper): the game server, in memory: its players, its world,
// its plug-ins and its console. main() loads the plug-in files it is given, enables them, runs the
// console commands read from standard input and, on "stop", disables the plug-ins and ends.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {

    private final Map<UUID, Player> players = new LinkedHashMap<>();
    private final Map<UUID, OfflinePlayer> offlinePlayers = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager(this);
    private final ConsoleCommandSender consoleSender = new ConsoleCommandSender();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final World world = new World();

    public Server() {
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        for (String file : args)
            server.getPluginManager().enablePlugin(server.getPluginManager().loadPlugin(new File(file)));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = console.readLine()) != null && !line.trim().equals("stop"))
            if (!line.isBlank())
                server.dispatchCommand(server.getConsoleSender(), line);
        server.getPluginManager().disablePlugins();
    }

    /** A player joins the server, at the spawn of its world. */
    public Player addPlayer(UUID uniqueId, String name) {
        Player player = new Player(this, uniqueId, name, new Location(world, 0, 64, 0));
        players.put(uniqueId, player);
        offlinePlayers.put(uniqueId, player);
        return player;
    }

    public void removePlayer(Player player) {
        players.remove(player.getUniqueId());
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.trim().split(" +");
        PluginCommand command = pluginManager.getCommand(parts[0]);
        if (command == null) {
            // On a real server this reply is set in the configuration; here the text is fixed.
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
    }

    public Player getPlayer(UUID uniqueId) {
        return players.get(uniqueId);
    }

    public OfflinePlayer getOfflinePlayer(UUID uniqueId) {
        return offlinePlayers.computeIfAbsent(uniqueId, id -> new OfflinePlayer(id, null));
    }

    /**
     * A mutable copy here, where Bukkit returns an unmodifiable view that follows later joins and
     * quits.
     */
    public Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return consoleSender;
    }

    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }
}
