// Stand-in for CloudNet v3 (not the real CloudNet): acts on an online player through the network.
package de.dytanic.cloudnet.ext.bridge.player.executor;

import java.util.UUID;

import de.dytanic.cloudnet.driver.CloudNetDriver;
import de.dytanic.cloudnet.ext.bridge.player.ICloudPlayer;
import de.dytanic.cloudnet.ext.bridge.player.IPlayerManager;
import de.dytanic.cloudnet.ext.bridge.player.NetworkServiceInfo;

public class PlayerExecutor {

    private final UUID uniqueId;

    public PlayerExecutor(UUID uniqueId) {
        this.uniqueId = uniqueId;
    }

    /** Sends the player to a running service; to one that does not run, nothing happens. */
    public void connect(String service) {
        IPlayerManager playerManager = CloudNetDriver.getInstance().getServicesRegistry().getFirstService(IPlayerManager.class);
        ICloudPlayer player = playerManager.getOnlinePlayer(uniqueId);
        if (player == null || CloudNetDriver.getInstance().getCloudServiceProvider().getCloudServiceByName(service) == null)
            return;
        player.setConnectedService(new NetworkServiceInfo(service));
        playerManager.updateOnlinePlayer(player);
    }
}
