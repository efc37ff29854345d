// Stand-in for the Paper server API (not the real Paper): an inventory of slots.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Iterator;

public class Inventory implements Iterable<ItemStack> {

    private final ItemStack[] contents;

    public Inventory(int size) {
        contents = new ItemStack[size];
    }

    public ItemStack getItem(int slot) {
        return contents[slot];
    }

    public void setItem(int slot, ItemStack item) {
        contents[slot] = item;
    }

    @Override
    public Iterator<ItemStack> iterator() {
        return Arrays.asList(contents).iterator();
    }
}
