/*
 * Sends inventory clicks to the handlers registered on InventoryBuilder instances. Each click is
 * compared against every inventory in the static INTRACTABLE_INVENTORIES collection, and each
 * builder whose inventory matches gets the raw event.
 */
package net.evnoren.api.listener;

import net.evnoren.api.builder.inventory.InventoryBuilder;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class IntractableInventoryClickListener implements Listener {

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // No early exit, so if several builders share an equal inventory, every one of their
        // consumers runs for the same click.
        for(InventoryBuilder intractableInventory : InventoryBuilder.INTRACTABLE_INVENTORIES) {
            // A click outside any inventory gives a null clicked inventory, which no registered
            // inventory equals.
            if(intractableInventory.getInventory().equals(event.getClickedInventory())) {
                intractableInventory.getEventConsumer().accept(event);
            }
        }
    }

}
