/*
 * Builds a player head item whose skull owner comes from a UUID, either passed in directly or
 * looked up by name through PlayerUtils.
 */
package net.evnoren.api.builder.item;

import java.util.UUID;

import net.evnoren.api.utils.player.PlayerUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class PlayerHeadBuilder extends ItemBuilder {

    private final UUID uuid;

    public PlayerHeadBuilder(String playerName) {
        super(new ItemStack(Material.PLAYER_HEAD));
        uuid = PlayerUtils.getUUID(playerName);
        initialize();
    }

    public PlayerHeadBuilder(UUID uuid) {
        super(new ItemStack(Material.PLAYER_HEAD));
        this.uuid = uuid;
        initialize();
    }

    /**
     * Casts the meta to SkullMeta, which fits a PLAYER_HEAD stack, sets the owner, and writes the
     * meta back; uuid must already be assigned before this runs.
     */
    private void initialize() {
        SkullMeta skullMeta = (SkullMeta) getItemMeta();
        OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(uuid);
        skullMeta.setOwningPlayer(offlinePlayer);
        setItemMeta(skullMeta);
    }

}
