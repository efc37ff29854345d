// Stand-in for the Paper server API (not the real Paper): the order in which handlers run, lowest first.
package org.bukkit.event;

public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
