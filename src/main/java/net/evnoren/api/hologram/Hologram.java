/*
 * Shows one line of floating text by spawning an invisible armor stand with gravity off and a
 * visible custom name. Spawning happens in the constructor, and destroy removes the entity.
 */
package net.evnoren.api.hologram;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;

public class Hologram {

    private final Location location;
    private final String display;
    private final ArmorStand armorStand;

    public Hologram(Location location, String display) {
        this.location = location;
        this.display = display;

        // Runs at once, so building a Hologram puts an entity in the world. The location must have
        // a loaded world.
        this.armorStand = (ArmorStand) location.getWorld().spawnEntity(location, EntityType.ARMOR_STAND);
        armorStand.setCustomName(display);
        armorStand.setCustomNameVisible(true);
        armorStand.setVisible(false);
        armorStand.setGravity(false);
    }

    public Location getLocation() {
        return location;
    }

    public String getDisplay() {
        return display;
    }

    public ArmorStand getArmorStand() {
        return armorStand;
    }

    /**
     * The location and display fields keep their values after removal.
     */
    public void destroy() {
        armorStand.remove();
    }
}
