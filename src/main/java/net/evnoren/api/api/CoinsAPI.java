package net.evnoren.api.api;

import net.evnoren.api.entity.MysticPlayer;
import net.evnoren.api.utils.player.MysticPlayerManager;

public class CoinsAPI {
    /**
     * get the Coins of the Mystic Player
     *
     * @param mysticPlayer the Mystic Player
     * @return returns the Coins
     */
    public static int getCoins(final MysticPlayer mysticPlayer) {
        // A NullPointerException while reading, for example from missing properties, counts as 0
        // coins.
        int coins = 0;
        try {
            coins = mysticPlayer.getProperties().getInt("coins");
        } catch (NullPointerException ignored) {}
        return coins;
    }

    /**
     * set the amount of coins of a Mystic Player
     *
     * @param mysticPlayer the Mystic player
     * @param amount       the amount of coins
     */
    public static void setCoins(final MysticPlayer mysticPlayer, int amount) {
        // Removed before appending so that only one "coins" value remains.
        mysticPlayer.getProperties().remove("coins");
        mysticPlayer.getProperties().append("coins", amount);
        // Every change is stored at once through the manager.
        MysticPlayerManager.updateMysticPlayer(mysticPlayer);
    }

    /**
     * Add Coins to a Mystic Player
     *
     * @param mysticPlayer the Mystic Player
     * @param amount       the amount of coins
     */
    public static void addCoins(final MysticPlayer mysticPlayer, int amount) {
        // The result is not clamped, so a negative amount can take the balance below zero.
        int coins = getCoins(mysticPlayer) + amount;
        setCoins(mysticPlayer, coins);
    }

    /**
     * Remove some coins from a Mystic Player
     *
     * @param mysticPlayer the Mystic Player
     * @param amount       the amount of coins
     */
    public static void removeCoins(final MysticPlayer mysticPlayer, int amount) {
        int coins = getCoins(mysticPlayer) - amount;
        // The balance never drops below zero: 30 coins minus 50 gives 0.
        if (coins < 0)
            coins = 0;
        setCoins(mysticPlayer, coins);
    }

    /**
     * Reset the Coins of the Player
     *
     * @param mysticPlayer the Mystic Player
     */
    public static void resetCoins(final MysticPlayer mysticPlayer) {
        setCoins(mysticPlayer, 0);
    }

}
