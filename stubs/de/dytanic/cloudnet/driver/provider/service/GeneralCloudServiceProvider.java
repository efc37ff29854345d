// Stand-in for CloudNet v3 (not the real CloudNet): the services that run in the cloud.
package de.dytanic.cloudnet.driver.provider.service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import de.dytanic.cloudnet.driver.service.ServiceInfoSnapshot;

public class GeneralCloudServiceProvider {

    private final List<ServiceInfoSnapshot> services = new ArrayList<>();

    /** A service has started. */
    public void addCloudService(ServiceInfoSnapshot service) {
        services.add(service);
    }

    public ServiceInfoSnapshot getCloudServiceByName(String name) {
        return services.stream().filter(service -> service.getName().equals(name)).findFirst().orElse(null);
    }

    public Collection<ServiceInfoSnapshot> getCloudServicesByGroup(String group) {
        return services.stream().filter(service -> Arrays.asList(service.getGroups()).contains(group)).toList();
    }
}
