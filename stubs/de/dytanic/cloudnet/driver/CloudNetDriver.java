// Stand-in for CloudNet v3 (not the real CloudNet): the cloud, in memory: its players (through the
// bridge's IPlayerManager), its services and its permissions. Like the remote system it stands for,
// each get hands out a copy and each update writes one back.
package de.dytanic.cloudnet.driver;

import com.google.gson.Gson;

import de.dytanic.cloudnet.common.registry.DefaultServicesRegistry;
import de.dytanic.cloudnet.driver.provider.service.GeneralCloudServiceProvider;
import de.dytanic.cloudnet.ext.bridge.player.IPlayerManager;
import de.dytanic.cloudnet.ext.cloudperms.CloudPermissionsManagement;

public class CloudNetDriver {

    private static final Gson GSON = new Gson();
    private static CloudNetDriver instance;

    private final DefaultServicesRegistry servicesRegistry = new DefaultServicesRegistry();
    private final GeneralCloudServiceProvider cloudServiceProvider = new GeneralCloudServiceProvider();
    private final CloudPermissionsManagement permissionManagement = new CloudPermissionsManagement();

    public CloudNetDriver() {
        instance = this;
        servicesRegistry.registerService(IPlayerManager.class, new IPlayerManager());
    }

    public static CloudNetDriver getInstance() {
        return instance;
    }

    public DefaultServicesRegistry getServicesRegistry() {
        return servicesRegistry;
    }

    public GeneralCloudServiceProvider getCloudServiceProvider() {
        return cloudServiceProvider;
    }

    public CloudPermissionsManagement getPermissionManagement() {
        return permissionManagement;
    }

    /** A deep copy, as a record that crossed the network. */
    @SuppressWarnings("unchecked")
    public static <T> T copy(T object) {
        return object == null ? null : (T) GSON.fromJson(GSON.toJson(object), object.getClass());
    }
}
