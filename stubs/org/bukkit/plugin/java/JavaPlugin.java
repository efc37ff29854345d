// Stand-in for the Paper server API (not the real Paper): the base class of a plug-in's main class.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin extends Plugin {
}
