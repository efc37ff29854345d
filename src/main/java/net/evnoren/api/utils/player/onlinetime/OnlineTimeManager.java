/*
 * Reads a player's stored online-time property as seconds and wraps it in an OnlineTime breakdown.
 */
package net.evnoren.api.utils.player.onlinetime;

import net.evnoren.api.entity.MysticPlayer;

public class OnlineTimeManager {

    public static OnlineTime getOnlineTime(MysticPlayer player) {
        int seconds = player.getProperties().getInt("onlineTime");
        return new OnlineTime(seconds);
    }

}
