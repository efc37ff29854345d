// Stand-in for the Paper server API (not the real Paper): the meta data of a player head.
package org.bukkit.inventory.meta;

import java.util.Objects;

import org.bukkit.OfflinePlayer;

public class SkullMeta extends ItemMeta {

    private OfflinePlayer owningPlayer;

    public OfflinePlayer getOwningPlayer() {
        return owningPlayer;
    }

    public boolean setOwningPlayer(OfflinePlayer owningPlayer) {
        this.owningPlayer = owningPlayer;
        return true;
    }

    @Override
    public boolean equals(Object object) {
        return super.equals(object) && Objects.equals(owningPlayer, ((SkullMeta) object).owningPlayer);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(owningPlayer);
    }
}
