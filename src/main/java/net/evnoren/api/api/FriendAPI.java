package net.evnoren.api.api;

import de.dytanic.cloudnet.ext.bridge.player.ICloudOfflinePlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.UUID;

import net.evnoren.api.entity.MysticPlayer;
import net.evnoren.api.utils.player.MysticPlayerManager;
import net.evnoren.api.utils.player.PlayerUtils;

public class FriendAPI {

    /**
     * get a List of all Friends of the Player
     *
     * @param player the Players UUID
     * @return returns a list of the friends
     */
    public ArrayList<UUID> getFriends(UUID player) {
        ArrayList<UUID> friends = new ArrayList<>();
        // hasFriends covers an unknown player and an empty or absent string. Past this check
        // offlinePlayer is non-null.
        if (!hasFriends(player))
            return new ArrayList<>();
        //Player vom Manager holen
        ICloudOfflinePlayer offlinePlayer = MysticPlayerManager.getOfflineCloudPlayer(player);
        //Properties holen und die Friends String
        String friendsRAW = offlinePlayer.getProperties().getString("friends");
        if (friendsRAW == null)
            friendsRAW = "";
        //Splitten nach ";" um die Friends zu bekommen
        for (String friend : friendsRAW.split(";"))
            //Die Friends der ArrayList hinzufügen
            friends.add(UUID.fromString(friend));
        return friends;
    }

    /**
     * get all online Friends of a Mystic Player
     *
     * @param mysticPlayer the Mystic Player
     * @return returns the list of the online friends
     */
    public ArrayList<MysticPlayer> getOnlineFriends(final MysticPlayer mysticPlayer) {
        ArrayList<MysticPlayer> onlineFriends = new ArrayList<>();
        //Iteriere durch alle Friends und prüfe ob der Spieler online ist
        for (UUID uuid : getFriends(mysticPlayer.getUniqueId()))
            if (PlayerUtils.isOnline(uuid))
                onlineFriends.add(MysticPlayerManager.getMysticPlayer(uuid));
        return onlineFriends;
    }

    /**
     * Überprüft ob ein Spieler Freunde hat
     *
     * @param player UUID des Spielers
     * @return boolean
     */
    public boolean hasFriends(UUID player) {
        ICloudOfflinePlayer offlinePlayer = MysticPlayerManager.getOfflineCloudPlayer(player);
        if (offlinePlayer == null)
            return false;
        String friendsRAW = offlinePlayer.getProperties().getString("friends");
        if (friendsRAW == null)
            friendsRAW = "";
        // An empty list is stored as "", so this check is enough to tell whether the player has
        // any friends.
        return !friendsRAW.isEmpty();
    }

    /**
     * Add a player as friend
     *
     * @param player  the player who is adding the friend
     * @param request the player who should be the friend
     */
    public void addFriend(MysticPlayer player, MysticPlayer request) {
        // Four separate writes. First the pending request is cleared, then both friend lists are
        // updated, then any request in the other direction is removed. An error midway leaves the
        // earlier writes in place.
        ArrayList<UUID> playerRequests = getFriendRequests(player.getUniqueId());
        playerRequests.remove(request.getUniqueId());
        setRequests(player, playerRequests);
        //Die Friends des Players holen
        ArrayList<UUID> currentFriends = getFriends(player.getUniqueId());
        //Der Liste das Target hinzufügen
        currentFriends.add(request.getUniqueId());
        //Die Liste dem Mystic Player updaten
        setFriends(player, currentFriends);
        //Die Targets Friends holen
        ArrayList<UUID> otherFriends = getFriends(request.getUniqueId());
        //Der Liste den Player hinzufügen
        otherFriends.add(player.getUniqueId());
        //Die Liste der Targets updaten
        setFriends(request, otherFriends);
        // Clears the reverse request so neither player keeps a pending request after the
        // friendship exists.
        ArrayList<UUID> targetRequests = getFriendRequests(request.getUniqueId());
        targetRequests.remove(player.getUniqueId());
        setRequests(request, targetRequests);
    }

    /**
     * unfriend a player
     *
     * @param player the players who is unfriended the target
     * @param target the target
     */
    public void removeFriend(MysticPlayer player, MysticPlayer target) {
        //Die Friends des Players holen
        ArrayList<UUID> playerFriends = getFriends(player.getUniqueId());
        //Das Target aus der Liste entfernen
        playerFriends.remove(target.getUniqueId());
        //Die Liste dem Mystic Player updaten
        setFriends(player, playerFriends);
        //Die Targets Friends holen
        ArrayList<UUID> targetFriends = getFriends(target.getUniqueId());
        //Den Player aus der Liste entfernen
        targetFriends.remove(player.getUniqueId());
        //Die Liste der Targets updaten
        setFriends(target, targetFriends);
    }

    /**
     * Add a Friend request for a Mystic Player
     *
     * @param player the player who sends the request
     * @param target the target who the request send to
     */
    public void addFriendRequests(MysticPlayer player, MysticPlayer target) {
        ArrayList<UUID> currentRequests = getFriendRequests(target.getUniqueId());
        if (currentRequests == null)
            currentRequests = new ArrayList<>();
        // There is no duplicate check. Sending a request twice stores the UUID twice, and removing
        // it later clears only one copy.
        currentRequests.add(player.getUniqueId());
        setRequests(target, currentRequests);
    }

    /**
     * Gets all of the Friend Request of a Mystic Player
     *
     * @param player the players UUID
     * @return returns all the Requests
     */
    public ArrayList<UUID> getFriendRequests(UUID player) {
        ICloudOfflinePlayer offlinePlayer = MysticPlayerManager.getOfflineCloudPlayer(player);
        if (offlinePlayer == null)
            return new ArrayList<>();
        String requestsRAW = offlinePlayer.getProperties().getString("friendrequests");
        // null and "" both mean no requests. Every other entry must parse as a UUID.
        if (requestsRAW == null || requestsRAW.isEmpty())
            return new ArrayList<>();
        ArrayList<UUID> uuids = new ArrayList<>();
        Arrays.stream(requestsRAW.split(";")).forEach((str) -> uuids.add(UUID.fromString(str)));
        return uuids;
    }

    /**
     * Removes a Friend Request of a Mystic Player
     *
     * @param player  the player who gets the friend request deleted
     * @param request the player who sent the friend request
     */
    public void removeFriendRequest(MysticPlayer player, MysticPlayer request) {
        // Returns before writing anything when there is no such request.
        if (!hasFriendRequestFrom(player, request))
            return;
        ArrayList<UUID> requests = getFriendRequests(player.getUniqueId());
        if (requests == null)
            requests = new ArrayList<>();
        requests.remove(request.getUniqueId());
        setRequests(player, requests);
    }

    /**
     * checks if a Mystic Player is friend with another Mystic Player
     *
     * @param player the first Mystic Player
     * @param target the other Mystic Player
     * @return returns true if they are friends
     */
    public boolean isFriendWith(MysticPlayer player, MysticPlayer target) {
        ArrayList<UUID> friends = getFriends(player.getUniqueId());
        if(friends == null)
            return false;
        return friends.contains(target.getUniqueId());
    }

    /**
     * Prüft ob der Spieler eine FREUNDESANFRAGE von dem anderen Spieler hat
     *
     * @param player  der Spieler
     * @param request Target
     * @return boolean
     */
    public boolean hasFriendRequestFrom(MysticPlayer player, MysticPlayer request) {
        boolean hasRequest = false;
        if (getFriendRequests(player.getUniqueId()) == null)
            return false;
        for (UUID requester : getFriendRequests(player.getUniqueId()))
            if (request.getUniqueId().equals(requester))
                hasRequest = true;
        return hasRequest;
    }

    /**
     * set the Friend Requests of a player
     *
     * @param player   the Mystic Player of the player
     * @param requests the ArrayList with the Requests
     */
    private void setRequests(MysticPlayer player, ArrayList<UUID> requests) {
        // Stored as "u1;u2;" with a trailing separator. An empty list is stored as "".
        StringBuilder builder = new StringBuilder();
        for (UUID request : requests)
            builder.append(request.toString()).append(";");
        // Removed before appending so that only one value stays under the key.
        player.getProperties().remove("friendrequests");
        player.getProperties().append("friendrequests", builder.toString());
        MysticPlayerManager.updateMysticPlayer(player);
    }

    /**
     * setting the Friends of a Mystic Player
     *
     * @param player  the Mystic Player
     * @param friends a ArrayList of the UUIDs of all friends
     */
    private void setFriends(MysticPlayer player, ArrayList<UUID> friends) {
        StringBuilder builder = new StringBuilder();
        for (UUID friend : friends)
            builder.append(friend.toString()).append(";");
        player.getProperties().remove("friends");
        player.getProperties().append("friends", builder.toString());
        MysticPlayerManager.updateMysticPlayer(player);
    }

    /**
     * get the Last Login of a Player
     *
     * @param uuid UUID of the player
     * @return returns the Last login
     */
    public String getLastLogin(UUID uuid) {
        // The player must be known to the cloud. Otherwise offlinePlayer is null and the next call
        // throws. The result is the date in the server's default time zone.
        ICloudOfflinePlayer offlinePlayer = MysticPlayerManager.getOfflineCloudPlayer(uuid);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(offlinePlayer.getLastLoginTimeMillis());
        return calendar.getTime().toString();
    }

}
