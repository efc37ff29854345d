// Stand-in for CloudNet v3 (not the real CloudNet): the cloud's permission users and groups. A group
// membership that has timed out is dropped when the user is read.
package de.dytanic.cloudnet.ext.cloudperms;

import static de.dytanic.cloudnet.driver.CloudNetDriver.copy;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import de.dytanic.cloudnet.driver.CloudNetDriver;
import de.dytanic.cloudnet.driver.permission.IPermissionGroup;
import de.dytanic.cloudnet.driver.permission.IPermissionUser;
import de.dytanic.cloudnet.driver.permission.PermissionUserGroupInfo;

public class CloudPermissionsManagement {

    private final Map<UUID, IPermissionUser> users = new HashMap<>();
    private final Map<String, IPermissionGroup> groups = new LinkedHashMap<>();

    public static CloudPermissionsManagement newInstance() {
        return CloudNetDriver.getInstance().getPermissionManagement();
    }

    public IPermissionUser getUser(UUID uniqueId) {
        IPermissionUser user = users.get(uniqueId);
        if (user != null)
            user.getGroups().removeIf(PermissionUserGroupInfo::hasTimedOut);
        return copy(user);
    }

    public void updateUser(IPermissionUser user) {
        users.put(user.getUniqueId(), copy(user));
    }

    public void addGroup(IPermissionGroup group) {
        groups.put(group.getName(), copy(group));
    }

    public IPermissionGroup getGroup(String name) {
        return copy(groups.get(name));
    }

    public Collection<IPermissionGroup> getGroups() {
        return groups.values().stream().map(group -> copy(group)).toList();
    }

    public IPermissionGroup getDefaultPermissionGroup() {
        return copy(groups.values().stream().filter(IPermissionGroup::isDefaultGroup).findFirst().orElse(null));
    }

    /** The group of the highest potency among the user's, or the default group where it has none. */
    public IPermissionGroup getHighestPermissionGroup(IPermissionUser user) {
        return user.getGroups().stream()
                .map(info -> getGroup(info.getGroup()))
                .filter(Objects::nonNull)
                .max(Comparator.comparingInt(IPermissionGroup::getPotency))
                .orElseGet(this::getDefaultPermissionGroup);
    }
}
