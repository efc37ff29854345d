// Stand-in for the Paper server API (not the real Paper): a player's inventory; slot 0 is the main hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {

    public PlayerInventory() {
        super(41);
    }

    public ItemStack getItemInMainHand() {
        // The main hand is always slot 0 here; Bukkit follows the held slot.
        return getItem(0) == null ? new ItemStack(Material.AIR) : getItem(0);
    }

    public void setItemInMainHand(ItemStack item) {
        setItem(0, item);
    }
}
