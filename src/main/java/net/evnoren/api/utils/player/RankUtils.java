/*
 * Static helpers over CloudNet's permission management for reading and changing a player's groups
 * and permissions. Each call makes a new CloudPermissionsManagement instance. Changes follow one
 * fixed order: fetch the permission user, change it locally, then push it back with updateUser.
 * Group lookups run over the full list of permission groups.
 */
package net.evnoren.api.utils.player;

import de.dytanic.cloudnet.driver.permission.IPermissionGroup;
import de.dytanic.cloudnet.driver.permission.IPermissionUser;
import de.dytanic.cloudnet.driver.permission.PermissionUserGroupInfo;
import de.dytanic.cloudnet.ext.cloudperms.CloudPermissionsManagement;

import java.util.Collection;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class RankUtils {

    public static String getHighestRankName(UUID uuid) {
        // Takes the name of the group that CloudNet ranks highest for the user. ChatListener
        // strips colours from this name before matching it.
        return CloudPermissionsManagement.newInstance().getHighestPermissionGroup(getIPermissionUser(uuid)).getName();
    }

    public static String getHighestRankColor(UUID uuid) {
        // Puts the legacy '§' marker before the group's colour value; for a group whose colour is
        // "c", the result is "§c".
        return "§" + CloudPermissionsManagement.newInstance().getHighestPermissionGroup(getIPermissionUser(uuid)).getColor();
    }

    public static IPermissionUser getIPermissionUser(UUID uuid) {
        // The other helpers here start from the permission user returned by this call.
        return CloudPermissionsManagement.newInstance().getUser(uuid);
    }

    public static void addGroup(UUID uuid, String group) {
        IPermissionUser permissionUser = getIPermissionUser(uuid);
        // Without the updateUser call that follows, the new group would stay on this local copy
        // only.
        permissionUser.addGroup(group);
        CloudPermissionsManagement.newInstance().updateUser(permissionUser);
    }

    public static void addTempGroup(UUID uuid, String group, int duration, TimeUnit unit) {
        IPermissionUser permissionUser = getIPermissionUser(uuid);
        // Both the duration and the unit go to CloudNet, which handles the expiry.
        permissionUser.addGroup(group, duration, unit);
        CloudPermissionsManagement.newInstance().updateUser(permissionUser);
    }

    public static void removeGroup(UUID uuid, String group) {
        IPermissionUser permissionUser = getIPermissionUser(uuid);
        permissionUser.removeGroup(group);
        CloudPermissionsManagement.newInstance().updateUser(permissionUser);
    }

    public static void addPermission(UUID uuid, String permission) {
        IPermissionUser permissionUser = getIPermissionUser(uuid);
        permissionUser.addPermission(permission);
        // The permission just added is looked up again so its potency can be set to 1 before the
        // push.
        permissionUser.getPermission(permission).setPotency(1);
        CloudPermissionsManagement.newInstance().updateUser(permissionUser);
    }

    public static void removePermission(UUID uuid, String permission) {
        IPermissionUser permissionUser = getIPermissionUser(uuid);
        permissionUser.removePermission(permission);
        CloudPermissionsManagement.newInstance().updateUser(permissionUser);
    }

    public static void removeGroups(UUID uuid) {
        IPermissionUser permissionUser = getIPermissionUser(uuid);
        // Each removal fetches and updates the user again, so a user with three groups causes
        // three separate updates.
        for(PermissionUserGroupInfo group : permissionUser.getGroups()) {
            removeGroup(uuid, group.getGroup());
        }
    }

    public static IPermissionGroup getGroup(String name) {
        // Matching ignores case, and the loop runs to the end, so the last group that matches
        // wins. The result is null when none matches.
        IPermissionGroup group = null;
        for(IPermissionGroup iPermissionGroup : getGroups()) {
            if(iPermissionGroup.getName().equalsIgnoreCase(name)) group = iPermissionGroup;
        }
        return group;
    }

    public static Collection<IPermissionGroup> getGroups() {
        return CloudPermissionsManagement.newInstance().getGroups();
    }

    public static boolean hasPermission(UUID uuid, String permission) {
        IPermissionUser permissionUser = getIPermissionUser(uuid);
        // Like the MysticPlayer check, this asks CloudNet only and turns its answer into a
        // boolean.
        return permissionUser.hasPermission(permission).asBoolean();
    }

}
