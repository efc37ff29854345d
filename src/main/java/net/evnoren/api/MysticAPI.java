package net.evnoren.api;

import java.util.function.Consumer;

import net.evnoren.api.commands.PluginReloadCommand;
import net.evnoren.api.listener.ChatListener;
import net.evnoren.api.listener.IntractableInventoryClickListener;
import net.evnoren.api.listener.IntractableItemListener;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class MysticAPI extends JavaPlugin {

    //Präfixes
    private static final String apiPrefix = "§bMysticAPI §8» §r";
    private static final String mysticPrefix = "§5EvnoRen §8» §r";


    //Instanz
    private static MysticAPI instance;

    @Override
    public void onEnable() {
        //Instanz setzen
        instance = this;
        //Listener wegen der Intractable
        Bukkit.getPluginManager().registerEvents(new ChatListener(), this);
        Bukkit.getPluginManager().registerEvents(new IntractableItemListener(), this);
        Bukkit.getPluginManager().registerEvents(new IntractableInventoryClickListener(), this);
        // getCommand returns null unless "rlPlugin" is declared in plugin.yml, so this line then
        // fails with a NullPointerException.
        getCommand("rlPlugin").setExecutor(new PluginReloadCommand());

        log("§aAPI successfully enabled!");
    }

    /**
     * register an new Event
     *
     * @param clazz    the class of the event
     * @param priority the priority of the event
     * @param event    the event Consumer
     * @param <T>      Class extends Event
     * @return returns the Listener
     */
    public static <T extends Event> Listener registerEvent(Class<T> clazz, EventPriority priority, Consumer<T> event) {
        // This empty listener only serves as the owner of the registration. Keep the returned
        // object to unregister the handler later.
        Listener listener = new Listener() {
        };
        // The final false means the consumer also runs for events that are already cancelled.
        getInstance().getServer().getPluginManager().registerEvent(clazz, listener, priority, (l, e) -> {
            // Guards the cast. An event that is not an instance of clazz is skipped without
            // notice.
            if (clazz.isInstance(e))
                event.accept(clazz.cast(e));
        }, getInstance(), false);
        return listener;
    }

    /**
     * register an new Event
     *
     * @param clazz the class of the event
     * @param event the event Consumer
     * @param <T>   Class extends Event
     * @return returns the Listener
     */
    public static <T extends Event> Listener registerEvent(Class<T> clazz, Consumer<T> event) {
        // Same as the three-argument version, with NORMAL priority.
        return registerEvent(clazz, EventPriority.NORMAL, event);
    }


    /**
     * getting the Main Instance of the API
     *
     * @return returns the Instance
     */
    public static MysticAPI getInstance() {
        return instance;
    }

    /**
     * Logging a Message to the Console
     *
     * @param message the message which has to be logged
     */
    public static void log(String message) {
        Bukkit.getConsoleSender().sendMessage(apiPrefix + message);
    }

    /**
     * get the Prefix of the EvnoRen Essentials
     *
     * @return returns the Prefix
     */
    public static String getMysticPrefix() {
        return mysticPrefix;
    }

    /**
     * get the Prefix of the MysticAPI
     *
     * @return returns the Prefix
     */
    public static String getApiPrefix() {
        return apiPrefix;
    }

    @Override
    public void onDisable() {
        log("§cAPI successfully disabled!");
    }

}
