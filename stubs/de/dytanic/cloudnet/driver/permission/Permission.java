// Stand-in for CloudNet v3 (not the real CloudNet): a permission and its potency.
package de.dytanic.cloudnet.driver.permission;

public class Permission {

    private final String name;
    private int potency;

    public Permission(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getPotency() {
        return potency;
    }

    public void setPotency(int potency) {
        this.potency = potency;
    }
}
