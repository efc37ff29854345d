// Stand-in for the Paper server API (not the real Paper): loads, enables and disables plug-ins, and hands
// the events that the server fires to the handlers that plug-ins registered, by priority. A disabled
// plug-in loses its handlers, and its commands no longer run.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {

    private record RegisteredListener(Class<? extends Event> type, EventPriority priority, Listener listener, EventExecutor executor, Plugin plugin) {
    }

    private final Server server;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final List<RegisteredListener> listeners = new ArrayList<>();

    public PluginManager(Server server) {
        this.server = server;
    }

    /** Loads a plug-in from its jar (or class folder): plugin.yml names its main class and its commands. */
    @SuppressWarnings("unchecked")
    public Plugin loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[]{file.toURI().toURL()}, getClass().getClassLoader());
        URL descriptionFile = loader.findResource("plugin.yml");
        if (descriptionFile == null)
            throw new IllegalArgumentException(file + " does not contain plugin.yml");
        Map<String, Object> description;
        try (InputStream in = descriptionFile.openStream()) {
            description = new Yaml().load(in);
        }
        Plugin plugin = (Plugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        Map<String, Object> commands = (Map<String, Object>) description.getOrDefault("commands", Map.of());
        plugin.init(server, (String) description.get("name"), commands.keySet());
        plugins.put(plugin.getName(), plugin);
        return plugin;
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void enablePlugin(Plugin plugin) {
        plugin.setEnabled(true);
    }

    public void disablePlugin(Plugin plugin) {
        plugin.setEnabled(false);
        listeners.removeIf(listener -> listener.plugin() == plugin);
    }

    public void disablePlugins() {
        new ArrayList<>(plugins.values()).forEach(this::disablePlugin);
    }

    public PluginCommand getCommand(String name) {
        for (Plugin plugin : plugins.values())
            if (plugin.isEnabled() && plugin.getCommand(name) != null)
                return plugin.getCommand(name);
        return null;
    }

    @SuppressWarnings("unchecked")
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are scanned here, whereas Paper also registers handlers declared
        // non-public in the listener's class. This stub also registers for a plug-in that is not
        // enabled, while Paper throws.
        for (Method method : listener.getClass().getMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler == null || method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0]))
                continue;
            registerEvent((Class<? extends Event>) method.getParameterTypes()[0], listener, handler.priority(), (l, event) -> {
                try {
                    method.invoke(l, event);
                } catch (ReflectiveOperationException exception) {
                    throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + plugin.getName(), exception);
                }
            }, plugin, false);
        }
    }

    /**
     * The ignoreCancelled flag is dropped in this stub; Paper does not call such a handler for an
     * event that is already cancelled.
     */
    public void registerEvent(Class<? extends Event> event, Listener listener, EventPriority priority, EventExecutor executor, Plugin plugin, boolean ignoreCancelled) {
        listeners.add(new RegisteredListener(event, priority, listener, executor, plugin));
    }

    public void callEvent(Event event) {
        // An exception from a handler leaves this method at once, so the later handlers never run;
        // Paper logs the error and goes on.
        listeners.stream()
                .filter(listener -> listener.type().isInstance(event))
                .sorted(Comparator.comparing(RegisteredListener::priority))
                .toList()
                .forEach(listener -> listener.executor().execute(listener.listener(), event));
    }
}
