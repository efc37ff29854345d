// Stand-in for CloudNet v3 (not the real CloudNet): the service a player is connected to.
package de.dytanic.cloudnet.ext.bridge.player;

public class NetworkServiceInfo {

    private final String serverName;

    public NetworkServiceInfo(String serverName) {
        this.serverName = serverName;
    }

    public String getServerName() {
        return serverName;
    }
}
