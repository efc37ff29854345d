/*
 * Declares a view of a player who may be offline, joining the Bukkit offline player with
 * CloudNet's stored offline player record and properties. It also exposes statistic lookups in
 * three forms.
 */
package net.evnoren.api.entity;

import de.dytanic.cloudnet.common.document.gson.JsonDocument;
import de.dytanic.cloudnet.ext.bridge.player.ICloudOfflinePlayer;

import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Statistic;
import org.bukkit.entity.EntityType;

public interface OfflineMysticPlayer {

    String getName();

    UUID getUniqueId();

    /**
     * Both conversions give the underlying objects for calls this interface does not cover.
     */
    OfflinePlayer toOfflinePlayer();

    ICloudOfflinePlayer toICloudOfflinePlayer();

    JsonDocument getProperties();

    int getStatistic(Statistic statistic);

    int getStatistic(Statistic statistic, Material material);

    int getStatistic(Statistic statistic, EntityType entityType);
}
