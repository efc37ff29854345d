// Stand-in for CloudNet v3 (not the real CloudNet): the answer to a permission check.
package de.dytanic.cloudnet.driver.permission;

public enum PermissionCheckResult {
    ALLOWED, DENIED;

    public static PermissionCheckResult fromBoolean(boolean value) {
        return value ? ALLOWED : DENIED;
    }

    public boolean asBoolean() {
        return this == ALLOWED;
    }
}
