// Stand-in for CloudNet v3 (not the real CloudNet): a player online in the network.
package de.dytanic.cloudnet.ext.bridge.player;

import java.util.UUID;

import de.dytanic.cloudnet.common.document.gson.JsonDocument;
import de.dytanic.cloudnet.ext.bridge.player.executor.PlayerExecutor;

public class ICloudPlayer extends ICloudOfflinePlayer {

    private NetworkServiceInfo connectedService;

    public ICloudPlayer(UUID uniqueId, String name, long lastLoginTimeMillis, JsonDocument properties, NetworkServiceInfo connectedService) {
        super(uniqueId, name, lastLoginTimeMillis, properties);
        this.connectedService = connectedService;
    }

    public NetworkServiceInfo getConnectedService() {
        return connectedService;
    }

    public void setConnectedService(NetworkServiceInfo connectedService) {
        this.connectedService = connectedService;
    }

    public PlayerExecutor getPlayerExecutor() {
        return new PlayerExecutor(getUniqueId());
    }
}
