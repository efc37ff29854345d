/*
 * Wraps one ItemStack so its meta can be read and written back, and can attach a handler for
 * player-interact events. Attaching a handler also puts the builder into the shared static ITEMS
 * list, which is the only place a builder is registered.
 */
package net.evnoren.api.builder.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

    /**
     * Shared across all builders and never cleared here; holds only builders that had
     * setIntractable called on them.
     */
    public static final List<ItemBuilder> ITEMS = new ArrayList<>();

    private final ItemStack itemStack;

    private Consumer<PlayerInteractEvent> eventConsumer;

    public ItemBuilder(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    public ItemBuilder setIntractable(Consumer<PlayerInteractEvent> event) {
        this.eventConsumer = event;
        // A second call on the same builder adds it to ITEMS again, so the list can hold the same
        // builder more than once.
        ITEMS.add(this);
        return this;
    }

    /**
     * Bukkit returns a copy of the meta, so edits to it take effect only after they are passed
     * back through setItemMeta.
     */
    public ItemMeta getItemMeta() {
        return itemStack.getItemMeta();
    }

    public ItemBuilder setItemMeta(ItemMeta itemMeta) {
        itemStack.setItemMeta(itemMeta);
        return this;
    }

    public ItemStack toItemStack() {
        return itemStack;
    }

    public Consumer<PlayerInteractEvent> getEventConsumer() {
        return eventConsumer;
    }
}
