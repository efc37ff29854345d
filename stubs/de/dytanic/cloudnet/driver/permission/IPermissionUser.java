// Stand-in for CloudNet v3 (not the real CloudNet): a permission user: its own permissions and its groups.
package de.dytanic.cloudnet.driver.permission;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import de.dytanic.cloudnet.driver.CloudNetDriver;

public class IPermissionUser extends AbstractPermissible {

    private final UUID uniqueId;
    private final List<PermissionUserGroupInfo> groups = new ArrayList<>();

    public IPermissionUser(UUID uniqueId, String name) {
        super(name);
        this.uniqueId = uniqueId;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public Collection<PermissionUserGroupInfo> getGroups() {
        return groups;
    }

    public void addGroup(String group) {
        addGroup(group, 0, TimeUnit.MILLISECONDS);
    }

    public void addGroup(String group, long time, TimeUnit unit) {
        removeGroup(group);
        groups.add(new PermissionUserGroupInfo(group, time > 0 ? System.currentTimeMillis() + unit.toMillis(time) : 0));
    }

    public void removeGroup(String group) {
        groups.removeIf(info -> info.getGroup().equalsIgnoreCase(group));
    }

    /** Allowed where the user or one of its groups holds the permission. */
    public PermissionCheckResult hasPermission(String permission) {
        return PermissionCheckResult.fromBoolean(getPermission(permission) != null || groups.stream()
                .map(info -> CloudNetDriver.getInstance().getPermissionManagement().getGroup(info.getGroup()))
                .anyMatch(group -> group != null && group.getPermission(permission) != null));
    }
}
