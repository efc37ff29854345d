// Stand-in for CloudNet v3 (not the real CloudNet): a running service and the groups it belongs to.
package de.dytanic.cloudnet.driver.service;

public class ServiceInfoSnapshot {

    private final String name;
    private final String[] groups;

    public ServiceInfoSnapshot(String name, String... groups) {
        this.name = name;
        this.groups = groups;
    }

    public String getName() {
        return name;
    }

    public String[] getGroups() {
        return groups;
    }
}
