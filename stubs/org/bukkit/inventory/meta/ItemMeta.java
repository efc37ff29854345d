// Stand-in for the Paper server API (not the real Paper): the meta data of an item.
package org.bukkit.inventory.meta;

public class ItemMeta implements Cloneable {

    @Override
    public ItemMeta clone() {
        try {
            return (ItemMeta) super.clone();
        } catch (CloneNotSupportedException exception) {
            throw new AssertionError(exception);
        }
    }

    @Override
    public boolean equals(Object object) {
        return object != null && object.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
