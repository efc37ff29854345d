// Stand-in for CloudNet v3 (not the real CloudNet): a name with permissions.
package de.dytanic.cloudnet.driver.permission;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractPermissible {

    private final String name;
    private final List<Permission> permissions = new ArrayList<>();

    protected AbstractPermissible(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addPermission(String permission) {
        removePermission(permission);
        permissions.add(new Permission(permission));
    }

    public void removePermission(String permission) {
        permissions.removeIf(entry -> entry.getName().equalsIgnoreCase(permission));
    }

    public Permission getPermission(String permission) {
        return permissions.stream().filter(entry -> entry.getName().equalsIgnoreCase(permission)).findFirst().orElse(null);
    }
}
