/*
 * Abstract base for a Bukkit inventory with a fixed size and a text title, whose content a
 * subclass supplies in createInventory. The constructor creates the inventory first and then calls
 * createInventory, so subclass field initializers have not run yet at that point. setIntractable
 * stores a click handler and adds the builder to the shared static list. The setters return this,
 * so calls can be chained.
 */
package net.evnoren.api.builder.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public abstract class InventoryBuilder {

    public static final List<InventoryBuilder> INTRACTABLE_INVENTORIES = new ArrayList<>();

    private final Inventory inventory;

    private final int size;
    private final String displayName;

    /**
     * Stays null until setIntractable is called.
     */
    private Consumer<InventoryClickEvent> eventConsumer;

    public InventoryBuilder(int size, String displayName) {
        this.size = size;
        this.displayName = displayName;
        this.inventory = Bukkit.createInventory(null, size, Component.text(displayName));
        createInventory();
    }

    /**
     * Each call appends this builder to the list again, so calling it twice lists it twice.
     */
    public InventoryBuilder setIntractable(Consumer<InventoryClickEvent> event) {
        this.eventConsumer = event;
        INTRACTABLE_INVENTORIES.add(this);
        return this;
    }

    /**
     * Writes the same stack into every slot from 0 to size-1, overwriting what was there.
     */
    public InventoryBuilder fill(ItemStack itemStack) {
        for (int i = 0; i < getSize(); i++)
            setItem(i, itemStack);
        return this;
    }

    public InventoryBuilder setItem(int slot, ItemStack itemStack) {
        this.inventory.setItem(slot, itemStack);
        return this;
    }

    public void forEach(Consumer<ItemStack> consumer) {
        this.inventory.forEach(consumer);
    }

    public abstract void createInventory();

    public Inventory getInventory() {
        return inventory;
    }

    public int getSize() {
        return size;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Consumer<InventoryClickEvent> getEventConsumer() {
        return eventConsumer;
    }
}
