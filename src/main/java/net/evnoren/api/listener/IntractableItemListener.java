/*
 * Sends player interactions with held items to the handler of the matching ItemBuilder. Each
 * non-empty interaction is compared with every stack in ItemBuilder.ITEMS, and the consumer of
 * each match is run.
 */
package net.evnoren.api.listener;

import net.evnoren.api.builder.item.ItemBuilder;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class IntractableItemListener implements Listener {

    @EventHandler
    public void handle(PlayerInteractEvent event) {
        // Interactions with an empty hand carry no item and are ignored.
        if(event.getItem() == null) return;
        for(ItemBuilder item : ItemBuilder.ITEMS) {
            // ItemStack.equals also compares the amount, so holding two of a registered single
            // item does not match.
            if(event.getItem().equals(item.toItemStack())) {
                item.getEventConsumer().accept(event);
            }
        }
    }
}
