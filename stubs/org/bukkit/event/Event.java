// Stand-in for the Paper server API (not the real Paper): an event the server fires.
package org.bukkit.event;

public abstract class Event {
}
