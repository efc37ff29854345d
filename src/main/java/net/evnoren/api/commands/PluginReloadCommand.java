/*
 * Handles a command that reloads one plugin by name. It checks permission and that exactly one
 * argument was given, then looks up the plugin. It disables the plugin, loads it again from the
 * same jar file and enables the new instance, reporting success or failure to the sender.
 */
package net.evnoren.api.commands;

import java.io.File;

import net.evnoren.api.MysticAPI;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public class PluginReloadCommand implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (!sender.hasPermission("EvnoRen.reloadPlugin")) {
            sender.sendMessage(MysticAPI.getMysticPrefix() + "§cDazu hast du keine Rechte!");
            // Returning true on every path stops Bukkit from printing the command's usage text.
            return true;
        }

        if (args.length == 1) {
            String pluginName = args[0];
            Plugin plugin = Bukkit.getPluginManager().getPlugin(pluginName);

            if (plugin == null) {
                sender.sendMessage(MysticAPI.getMysticPrefix() + "§cDas Plugin §e" + pluginName + "§c wurde nicht gefunden!");
                return true;
            }
            try {
                // The jar path is read from the loaded class before disabling the plugin, while
                // the old instance is still at hand.
                File file = new File(plugin.getClass().getProtectionDomain().getCodeSource().getLocation().toURI());
                Bukkit.getPluginManager().disablePlugin(plugin);
                // Loading the file gives a new plugin instance. The old object is used only for
                // its name in the success message.
                Plugin loadPlugin = Bukkit.getPluginManager().loadPlugin(file);
                if (loadPlugin == null) {
                    sender.sendMessage(MysticAPI.getMysticPrefix() + "§Error loadPlugin is null");
                    return true;
                }

                Bukkit.getPluginManager().enablePlugin(loadPlugin);
                sender.sendMessage(MysticAPI.getMysticPrefix() + "§7Das Plugin §b" + plugin.getName() + "§7 wurde§a erfolgreich §7reloaded!");

            } catch (Exception exception) {
                exception.printStackTrace();
                sender.sendMessage(MysticAPI.getMysticPrefix() + "§cDas Plugin §e" + pluginName + "§c konnte nicht reloaded werden!");
            }
        } else {
            sender.sendMessage(MysticAPI.getMysticPrefix() + "§c/rlPlugin <Plugin>");
        }

        return true;
    }
}
