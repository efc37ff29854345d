// Stand-in for CloudNet v3 (not the real CloudNet): the registry of the driver's services.
package de.dytanic.cloudnet.common.registry;

import java.util.HashMap;
import java.util.Map;

public class DefaultServicesRegistry {

    private final Map<Class<?>, Object> services = new HashMap<>();

    public <T> void registerService(Class<T> clazz, T service) {
        services.put(clazz, service);
    }

    public <T> T getFirstService(Class<T> clazz) {
        return clazz.cast(services.get(clazz));
    }
}
