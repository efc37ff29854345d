// Stand-in for CloudNet v3 (not the real CloudNet): the network's record of a player.
package de.dytanic.cloudnet.ext.bridge.player;

import java.util.UUID;

import de.dytanic.cloudnet.common.document.gson.JsonDocument;

public class ICloudOfflinePlayer {

    private final UUID uniqueId;
    private final String name;
    private final long lastLoginTimeMillis;
    private final JsonDocument properties;

    public ICloudOfflinePlayer(UUID uniqueId, String name, long lastLoginTimeMillis, JsonDocument properties) {
        this.uniqueId = uniqueId;
        this.name = name;
        this.lastLoginTimeMillis = lastLoginTimeMillis;
        this.properties = properties;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public String getName() {
        return name;
    }

    public long getLastLoginTimeMillis() {
        return lastLoginTimeMillis;
    }

    public JsonDocument getProperties() {
        return properties;
    }
}
