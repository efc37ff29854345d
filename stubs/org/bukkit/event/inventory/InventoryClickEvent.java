// Stand-in for the Paper server API (not the real Paper): a click in an inventory.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event {

    private final Inventory clickedInventory;

    public InventoryClickEvent(Inventory clickedInventory) {
        this.clickedInventory = clickedInventory;
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }
}
