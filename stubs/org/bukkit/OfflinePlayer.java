// Stand-in for the Paper server API (not the real Paper): a player the server knows, with its statistics.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.EntityType;

public class OfflinePlayer {

    private final UUID uniqueId;
    private final String name;
    private final Map<String, Integer> statistics = new HashMap<>();

    public OfflinePlayer(UUID uniqueId, String name) {
        this.uniqueId = uniqueId;
        this.name = name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public String getName() {
        return name;
    }

    public int getStatistic(Statistic statistic) {
        return statistics.getOrDefault(statistic.name(), 0);
    }

    /**
     * Bukkit rejects a statistic that takes no material with an IllegalArgumentException; this
     * stub checks nothing and gives 0 for any unset pair.
     */
    public int getStatistic(Statistic statistic, Material material) {
        return statistics.getOrDefault(statistic + ":" + material, 0);
    }

    public int getStatistic(Statistic statistic, EntityType entityType) {
        return statistics.getOrDefault(statistic + ":" + entityType, 0);
    }

    /**
     * Bukkit rejects a negative value with an IllegalArgumentException; this stub stores it.
     */
    public void setStatistic(Statistic statistic, int newValue) {
        statistics.put(statistic.name(), newValue);
    }

    public void setStatistic(Statistic statistic, Material material, int newValue) {
        statistics.put(statistic + ":" + material, newValue);
    }

    public void setStatistic(Statistic statistic, EntityType entityType, int newValue) {
        statistics.put(statistic + ":" + entityType, newValue);
    }
}
