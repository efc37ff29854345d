// Stand-in for the Paper server API (not the real Paper): an armour stand.
package org.bukkit.entity;

import org.bukkit.Location;

public class ArmorStand extends Entity {

    private String customName;
    private boolean customNameVisible;
    private boolean visible = true;
    private boolean gravity = true;

    public ArmorStand(Location location) {
        super(location);
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    public void setCustomNameVisible(boolean customNameVisible) {
        this.customNameVisible = customNameVisible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean hasGravity() {
        return gravity;
    }

    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }
}
