/*
 * Thin static helpers that ask the CloudNet service provider for the running services of a group,
 * with shortcuts for the "Lobby" and "Proxy" groups.
 */
package net.evnoren.api.utils.cloud;

import de.dytanic.cloudnet.driver.CloudNetDriver;
import de.dytanic.cloudnet.driver.service.ServiceInfoSnapshot;

import java.util.Collection;

public class ServiceUtils {
    /**
     * The argument is passed as a group name to the provider.
     */
    public static Collection<ServiceInfoSnapshot> getServicesByName(String task) {
        return CloudNetDriver.getInstance().getCloudServiceProvider().getCloudServicesByGroup(task);
    }

    public static Collection<ServiceInfoSnapshot> getLobbyServices() {
        // Every service in the group is included, whatever its state, because the provider's
        // collection is returned as is.
        return getServicesByName("Lobby");
    }

    public static Collection<ServiceInfoSnapshot> getProxyServices() {
        return getServicesByName("Proxy");
    }
}
