// Stand-in for CloudNet v3 (not the real CloudNet): a user's membership of a group, for ever (0) or until a time.
package de.dytanic.cloudnet.driver.permission;

public class PermissionUserGroupInfo {

    private final String group;
    private final long timeOutMillis;

    public PermissionUserGroupInfo(String group, long timeOutMillis) {
        this.group = group;
        this.timeOutMillis = timeOutMillis;
    }

    public String getGroup() {
        return group;
    }

    public boolean hasTimedOut() {
        return timeOutMillis > 0 && timeOutMillis <= System.currentTimeMillis();
    }
}
