// Stand-in for the Paper server API (not the real Paper): a listener of events.
package org.bukkit.event;

public interface Listener {
}
