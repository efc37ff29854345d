// Stand-in for CloudNet v3 (not the real CloudNet): a permission group: its potency, colour and whether it is the default group.
package de.dytanic.cloudnet.driver.permission;

public class IPermissionGroup extends AbstractPermissible {

    private final int potency;
    private String color = "7";
    private boolean defaultGroup;

    public IPermissionGroup(String name, int potency) {
        super(name);
        this.potency = potency;
    }

    public int getPotency() {
        return potency;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isDefaultGroup() {
        return defaultGroup;
    }

    public void setDefaultGroup(boolean defaultGroup) {
        this.defaultGroup = defaultGroup;
    }
}
