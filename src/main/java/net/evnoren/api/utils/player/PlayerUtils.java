/*
 * Answers player lookups through MysticPlayerManager: online means a MysticPlayer exists for the
 * UUID, and names resolve through the cloud's offline player record.
 */
package net.evnoren.api.utils.player;

import java.util.UUID;

public class PlayerUtils {

    public static boolean isOnline(UUID uuid) {
        return MysticPlayerManager.getMysticPlayer(uuid) != null;
    }

    public static UUID getUUID(String name) {
        return MysticPlayerManager.getOfflineCloudPlayerByName(name).getUniqueId();
    }
}
