// Stand-in for the Paper server API (not the real Paper): a stack of items; its meta is handed out and taken as a copy.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {

    private final Material type;
    private final int amount;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        if (meta != null)
            return meta.clone();
        // Air gets meta here too; in Bukkit it gets null.
        return type == Material.PLAYER_HEAD ? new SkullMeta() : new ItemMeta();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : itemMeta.clone();
        return true;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof ItemStack other && type == other.type && amount == other.amount
                && getItemMeta().equals(other.getItemMeta());
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount);
    }
}
