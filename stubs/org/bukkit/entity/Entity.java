// Stand-in for the Paper server API (not the real Paper): an entity in a world.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {

    private final Location location;

    public Entity(Location location) {
        this.location = location.clone();
    }

    public Location getLocation() {
        return location.clone();
    }

    public void remove() {
        location.getWorld().getEntities().remove(this);
    }
}
