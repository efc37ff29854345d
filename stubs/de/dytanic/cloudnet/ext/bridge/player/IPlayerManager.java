// Stand-in for CloudNet v3 (not the real CloudNet): the bridge's players, online and offline. An
// update of an online player also updates its offline record.
package de.dytanic.cloudnet.ext.bridge.player;

import static de.dytanic.cloudnet.driver.CloudNetDriver.copy;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import de.dytanic.cloudnet.common.document.gson.JsonDocument;
import de.dytanic.cloudnet.driver.CloudNetDriver;
import de.dytanic.cloudnet.driver.permission.IPermissionUser;
import de.dytanic.cloudnet.ext.cloudperms.CloudPermissionsManagement;

public class IPlayerManager {

    private final Map<UUID, ICloudPlayer> onlinePlayers = new LinkedHashMap<>();
    private final Map<UUID, ICloudOfflinePlayer> offlinePlayers = new LinkedHashMap<>();

    /** A player logs into the network on a service; a new one gets a permission user. */
    public ICloudPlayer loginPlayer(UUID uniqueId, String name, String service) {
        ICloudOfflinePlayer known = offlinePlayers.get(uniqueId);
        ICloudPlayer player = new ICloudPlayer(uniqueId, name, System.currentTimeMillis(),
                known == null ? new JsonDocument() : known.getProperties(), new NetworkServiceInfo(service));
        updateOnlinePlayer(player);
        CloudPermissionsManagement permissions = CloudNetDriver.getInstance().getPermissionManagement();
        if (permissions.getUser(uniqueId) == null)
            permissions.updateUser(new IPermissionUser(uniqueId, name));
        return copy(player);
    }

    public ICloudPlayer getOnlinePlayer(UUID uniqueId) {
        return copy(onlinePlayers.get(uniqueId));
    }

    public ICloudPlayer getFirstOnlinePlayer(String name) {
        return copy(onlinePlayers.values().stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null));
    }

    public Collection<ICloudPlayer> getOnlinePlayers() {
        return onlinePlayers.values().stream().map(player -> copy(player)).toList();
    }

    public ICloudOfflinePlayer getOfflinePlayer(UUID uniqueId) {
        return copy(offlinePlayers.get(uniqueId));
    }

    public ICloudOfflinePlayer getFirstOfflinePlayer(String name) {
        return copy(offlinePlayers.values().stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null));
    }

    public void updateOnlinePlayer(ICloudPlayer player) {
        onlinePlayers.put(player.getUniqueId(), copy(player));
        updateOfflinePlayer(player);
    }

    public void updateOfflinePlayer(ICloudOfflinePlayer player) {
        offlinePlayers.put(player.getUniqueId(), new ICloudOfflinePlayer(player.getUniqueId(), player.getName(),
                player.getLastLoginTimeMillis(), copy(player.getProperties())));
    }
}
