// Stand-in for the Paper server API (not the real Paper): an entity takes damage.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
}
