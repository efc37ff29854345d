/*
 * Tests the network side: chat format, coins, friends, player lookup, rank groups, permissions,
 * online time, the tab list and service lookup, all against the in-memory cloud and server from
 * PluginTest. The cloud hands out a copy on each get and writes one back on each update. For that
 * reason, many checks fetch a fresh player with mystic or MysticPlayerManager after a change,
 * which shows that the change reached the cloud and not just a local object. Players are made with
 * join, which logs them into the cloud on Lobby-1 and onto this server.
 */
package net.evnoren.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.dytanic.cloudnet.driver.permission.IPermissionGroup;
import de.dytanic.cloudnet.driver.service.ServiceInfoSnapshot;
import de.dytanic.cloudnet.ext.bridge.player.IPlayerManager;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import net.evnoren.api.api.CoinsAPI;
import net.evnoren.api.api.FriendAPI;
import net.evnoren.api.entity.MysticPlayer;
import net.evnoren.api.entity.OfflineMysticPlayer;
import net.evnoren.api.utils.cloud.ServiceUtils;
import net.evnoren.api.utils.player.MysticPlayerManager;
import net.evnoren.api.utils.player.RankUtils;
import net.evnoren.api.utils.player.onlinetime.OnlineTime;
import net.evnoren.api.utils.player.onlinetime.OnlineTimeManager;
import net.evnoren.api.utils.tablist.TablistManager;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.Test;

class NetworkJobsTest extends PluginTest {

    @Test
    void chatIsFormattedByHighestRankAndColouredOnlyWithPermission() {
        // Spieler is the default group; only Admin, with the highest potency, carries
        // EvnoRen.ChatFormats.
        addGroup("Spieler", 0, true);
        addGroup("Premium", 10, false);
        addGroup("Admin", 90, false, "EvnoRen.ChatFormats");
        Player admin = join("Alex");
        Player player = join("Bea");
        RankUtils.addGroup(admin.getUniqueId(), "Admin");
        // Alex holds Admin and Premium, and the format uses the higher-potency group, Admin.
        RankUtils.addGroup(admin.getUniqueId(), "Premium");

        admin.chat("hi");
        player.chat("&ahi");
        admin.chat("&ahi");
        // Messages as Bea receives them: Bea lacks EvnoRen.ChatFormats, so her "&ahi" stays raw,
        // while Alex's "&a" becomes "§a". Bea, in the default group, gets the "§7" name format
        // with no rank prefix.
        assertEquals(List.of("§cAdmin §8» §c§lAlex§7 hi", "§7Bea§7 &ahi", "§cAdmin §8» §c§lAlex§7 §ahi"), player.getMessages());
    }

    @Test
    void coinsReachTheCloudAndNeverGoBelowZero() {
        Player player = join("Alex");
        assertEquals(0, CoinsAPI.getCoins(mystic(player)));
        // Worked example: set 10, add 5, giving 15.
        CoinsAPI.setCoins(mystic(player), 10);
        CoinsAPI.addCoins(mystic(player), 5);
        assertEquals(15, CoinsAPI.getCoins(mystic(player)));
        // 15 - 20 would be -5, but the balance is expected to stop at 0.
        CoinsAPI.removeCoins(mystic(player), 20);
        assertEquals(0, CoinsAPI.getCoins(mystic(player)));
        CoinsAPI.setCoins(mystic(player), 7);
        // Reset brings a balance of 7 back to 0.
        CoinsAPI.resetCoins(mystic(player));
        assertEquals(0, CoinsAPI.getCoins(mystic(player)));
    }

    @Test
    void friendsRequestAcceptListAndUnfriend() {
        FriendAPI friendAPI = new FriendAPI();
        MysticPlayer alex = mystic(join("Alex"));
        MysticPlayer bea = mystic(join("Bea"));
        Player cemOnServer = join("Cem");
        MysticPlayer cem = mystic(cemOnServer);
        assertTrue(friendAPI.getFriends(alex.getUniqueId()).isEmpty());

        // The first argument sends the request and the second receives it, so the request is
        // checked on Bea, from Alex.
        friendAPI.addFriendRequests(alex, bea);
        // Bea is fetched anew so the request is seen in the cloud's record, not in the local copy.
        assertTrue(friendAPI.hasFriendRequestFrom(mystic(Bukkit.getPlayer(bea.getUniqueId())), alex));
        // Accepting as Bea both drops the request and adds each player to the other's friend list.
        friendAPI.addFriend(bea, alex);
        assertFalse(friendAPI.hasFriendRequestFrom(bea, alex));
        assertEquals(List.of(bea.getUniqueId()), friendAPI.getFriends(alex.getUniqueId()));
        assertEquals(List.of(alex.getUniqueId()), friendAPI.getFriends(bea.getUniqueId()));
        friendAPI.addFriend(mystic(cemOnServer), mystic(Bukkit.getPlayer(alex.getUniqueId())));
        // Kicking Cem leaves Cem as Alex's friend but drops Cem from the online friends, which
        // leaves only Bea.
        cem.kick();
        assertEquals(List.of("Bea"), friendAPI.getOnlineFriends(mystic(Bukkit.getPlayer(alex.getUniqueId()))).stream().map(MysticPlayer::getName).toList());

        // Removal works on both sides: Alex keeps only Cem, and Bea's list becomes empty.
        friendAPI.removeFriend(mystic(Bukkit.getPlayer(alex.getUniqueId())), mystic(Bukkit.getPlayer(bea.getUniqueId())));
        assertEquals(List.of(cem.getUniqueId()), friendAPI.getFriends(alex.getUniqueId()));
        assertTrue(friendAPI.getFriends(bea.getUniqueId()).isEmpty());

        friendAPI.addFriendRequests(alex, bea);
        friendAPI.removeFriendRequest(mystic(Bukkit.getPlayer(bea.getUniqueId())), alex);
        assertTrue(friendAPI.getFriendRequests(bea.getUniqueId()).isEmpty());
        long lastLogin = MysticPlayerManager.getOfflineCloudPlayer(alex.getUniqueId()).getLastLoginTimeMillis();
        // getLastLogin is expected to be Date.toString of the cloud's last login time in
        // milliseconds.
        assertEquals(new Date(lastLogin).toString(), friendAPI.getLastLogin(alex.getUniqueId()));
    }

    @Test
    void playersAreFoundOnlineAndOfflineAndUpdatesReachTheCloud() {
        UUID uuid = join("Alex").getUniqueId();
        join("Bea");
        assertEquals("Alex", MysticPlayerManager.getMysticPlayer(uuid).getName());
        assertEquals(uuid, MysticPlayerManager.getMysticPlayer(Bukkit.getPlayer(uuid)).getUniqueId());
        // The console sender is not a player, so no MysticPlayer is found.
        assertNull(MysticPlayerManager.getMysticPlayer(server.getConsoleSender()));
        assertNull(MysticPlayerManager.getMysticPlayer(UUID.randomUUID()));
        assertEquals(uuid, MysticPlayerManager.getMysticPlayerByName("Alex").getUniqueId());
        assertEquals("Alex", MysticPlayerManager.getOfflineMysticPlayer(uuid).getName());
        assertEquals(uuid, MysticPlayerManager.getOfflineMysticPlayerByName("Alex").getUniqueId());
        // Cem is logged into the cloud on Lobby-2 but never joins this server; the lists below
        // expect only Alex and Bea.
        cloud.getServicesRegistry().getFirstService(IPlayerManager.class).loginPlayer(UUID.randomUUID(), "Cem", "Lobby-2");
        // Dora never logged in, so both the online and the offline lookup by name give null.
        assertNull(MysticPlayerManager.getMysticPlayerByName("Dora"));
        assertNull(MysticPlayerManager.getOfflineMysticPlayerByName("Dora"));
        assertEquals(List.of("Alex", "Bea"), MysticPlayerManager.getOnlinePlayers().stream().map(MysticPlayer::getName).toList());
        assertEquals(List.of("Alex", "Bea"), MysticPlayerManager.getAllNetworkPlayers().stream().map(MysticPlayer::getName).toList());

        MysticPlayer online = MysticPlayerManager.getMysticPlayer(uuid);
        online.getProperties().append("clan", "Mystic");
        // Without this update the change stays on the local copy and the cloud would not return
        // "clan".
        MysticPlayerManager.updateMysticPlayer(online);
        assertEquals("Mystic", MysticPlayerManager.getCloudPlayer(uuid).getProperties().getString("clan"));
        OfflineMysticPlayer offline = MysticPlayerManager.getOfflineMysticPlayer(uuid);
        offline.getProperties().append("title", "Held");
        // Offline players have their own update call that writes their properties back in the same
        // way.
        MysticPlayerManager.updateOfflineMysticPlayer(offline);
        assertEquals("Held", MysticPlayerManager.getOfflineCloudPlayer(uuid).getProperties().getString("title"));
    }

    @Test
    void mysticPlayerActsOnTheServerPlayer() {
        // Registers Lobby-2 as a service so connect below has a target.
        cloud.getCloudServiceProvider().addCloudService(new ServiceInfoSnapshot("Lobby-2", "Lobby"));
        Player player = join("Alex");
        Player other = join("Bea");
        MysticPlayer mysticPlayer = mystic(player);

        mysticPlayer.sendMessage("Hallo");
        mysticPlayer.setHealth(10);
        mysticPlayer.setFoodLevel(5);
        mysticPlayer.setGameMode(GameMode.CREATIVE);
        mysticPlayer.setAllowFlying(true);
        mysticPlayer.setFlying(true);
        mysticPlayer.setLevel(3);
        mysticPlayer.setExp(0.5f);
        mysticPlayer.teleport(new Location(player.getWorld(), 10, 70, -4));
        assertEquals(List.of("Hallo"), player.getMessages());
        // Health is read back as a double (10.0), experience as a float (0.5f), and the teleport
        // is checked by its x of 10.0.
        assertEquals(List.of(10.0, 5, GameMode.CREATIVE, true, true, 3, 0.5f, 10.0), List.of(player.getHealth(), player.getFoodLevel(),
                player.getGameMode(), player.getAllowFlight(), player.isFlying(), player.getLevel(), player.getExp(), player.getLocation().getX()));

        Inventory inventory = Bukkit.createInventory(null, 9, Component.text("Menü"));
        mysticPlayer.openInventory(inventory);
        assertSame(inventory, player.getOpenInventory().getTopInventory());
        mysticPlayer.closeInventory();
        // After closing, the open view's top inventory is expected to be the player's own
        // inventory.
        assertSame(player.getInventory(), player.getOpenInventory().getTopInventory());
        player.getInventory().setItemInMainHand(new ItemStack(Material.DIAMOND));
        assertEquals(new ItemStack(Material.DIAMOND), mysticPlayer.getItemInHand());

        mysticPlayer.hidePlayer(MysticAPI.getInstance(), mystic(other));
        assertFalse(mysticPlayer.canSee(mystic(other)));
        mysticPlayer.showPlayer(MysticAPI.getInstance(), mystic(other));
        assertTrue(mysticPlayer.canSee(mystic(other)));

        mysticPlayer.connect("Lobby-2");
        // The player is fetched anew because the connected service is read from the cloud's
        // record.
        assertEquals("Lobby-2", mystic(player).getConnectedService().getServerName());
    }

    @Test
    void kickWithAndWithoutReasonAndStatisticsOnlineAndOffline() {
        Player player = join("Alex");
        Player other = join("Bea");
        // Sets one plain statistic, one keyed by material and one keyed by entity type, to check
        // all three getter forms.
        player.setStatistic(Statistic.JUMP, 4);
        player.setStatistic(Statistic.MINE_BLOCK, Material.STONE, 2);
        player.setStatistic(Statistic.KILL_ENTITY, EntityType.ZOMBIE, 1);
        MysticPlayer mysticPlayer = mystic(player);
        assertEquals(List.of(4, 2, 1), List.of(mysticPlayer.getStatistic(Statistic.JUMP),
                mysticPlayer.getStatistic(Statistic.MINE_BLOCK, Material.STONE), mysticPlayer.getStatistic(Statistic.KILL_ENTITY, EntityType.ZOMBIE)));

        mysticPlayer.kick("Tschüss");
        mystic(other).kick();
        // A kick without a reason is expected to give an empty component, not null.
        assertEquals(List.of(Component.text("Tschüss"), Component.empty()), List.of(player.getKickReason(), other.getKickReason()));
        assertTrue(Bukkit.getOnlinePlayers().isEmpty());
        // Once kicked, the player has no MysticPlayer.
        assertNull(mystic(player));
        OfflineMysticPlayer offline = MysticPlayerManager.getOfflineMysticPlayer(player.getUniqueId());
        // The statistics stay readable through the offline player after the kick.
        assertEquals(List.of(4, 2, 1), List.of(offline.getStatistic(Statistic.JUMP),
                offline.getStatistic(Statistic.MINE_BLOCK, Material.STONE), offline.getStatistic(Statistic.KILL_ENTITY, EntityType.ZOMBIE)));
    }

    @Test
    void ranksGroupsAndPermissions() throws InterruptedException {
        addGroup("Spieler", 0, true);
        addGroup("Premium", 10, false);
        // Admin is built directly rather than with addGroup so it can be given the colour code
        // "c".
        IPermissionGroup admin = new IPermissionGroup("Admin", 90);
        admin.setColor("c");
        admin.addPermission("EvnoRen.build");
        cloud.getPermissionManagement().addGroup(admin);
        UUID uuid = join("Alex").getUniqueId();
        // With no group added, Alex falls back to the default group Spieler, and a group without a
        // colour gives "§7".
        assertEquals(List.of("Spieler", "§7"), List.of(RankUtils.getHighestRankName(uuid), RankUtils.getHighestRankColor(uuid)));

        RankUtils.addGroup(uuid, "Premium");
        RankUtils.addGroup(uuid, "Admin");
        // The highest rank is the one with the highest potency: Admin at 90 beats Premium at 10.
        assertEquals(List.of("Admin", "§c"), List.of(RankUtils.getHighestRankName(uuid), RankUtils.getHighestRankColor(uuid)));
        assertTrue(mystic(Bukkit.getPlayer(uuid)).hasPermission("EvnoRen.build"));
        RankUtils.removeGroup(uuid, "Admin");
        assertEquals("Premium", RankUtils.getHighestRankName(uuid));
        // Alex's access to EvnoRen.build came only from Admin, so removing the group removes it.
        assertFalse(RankUtils.hasPermission(uuid, "EvnoRen.build"));

        // A temporary group that lasts 200 ms; after the 300 ms sleep it has expired and Premium
        // is the highest again.
        RankUtils.addTempGroup(uuid, "Admin", 200, TimeUnit.MILLISECONDS);
        assertEquals("Admin", RankUtils.getHighestRankName(uuid));
        Thread.sleep(300);
        assertEquals("Premium", RankUtils.getHighestRankName(uuid));

        RankUtils.addPermission(uuid, "EvnoRen.fly");
        assertTrue(RankUtils.hasPermission(uuid, "EvnoRen.fly"));
        // A permission added to a user is expected to have potency 1.
        assertEquals(1, RankUtils.getIPermissionUser(uuid).getPermission("EvnoRen.fly").getPotency());
        RankUtils.removePermission(uuid, "EvnoRen.fly");
        assertFalse(RankUtils.hasPermission(uuid, "EvnoRen.fly"));

        RankUtils.addGroup(uuid, "Admin");
        // Clears every group of the user, including Premium and the Admin just added.
        RankUtils.removeGroups(uuid);
        assertTrue(RankUtils.getIPermissionUser(uuid).getGroups().isEmpty());
        // "admin" finds the group named "Admin", so lookup by name ignores case; an unknown name
        // gives null.
        assertEquals("Admin", RankUtils.getGroup("admin").getName());
        assertNull(RankUtils.getGroup("Owner"));
        // Counts the three groups added in this test: Spieler, Premium and Admin.
        assertEquals(3, RankUtils.getGroups().size());
    }

    @Test
    void onlineTimeComesFromTheOnlineTimeProperty() {
        Player player = join("Alex");
        MysticPlayer mysticPlayer = mystic(player);
        // 3725 seconds is 1 h (3600 s), 2 min (120 s) and 5 s, which gives the expected 1, 2, 5
        // and 3725 below.
        mysticPlayer.getProperties().append("onlineTime", 3725);
        MysticPlayerManager.updateMysticPlayer(mysticPlayer);
        OnlineTime onlineTime = OnlineTimeManager.getOnlineTime(mystic(player));
        assertEquals(List.of(1, 2, 5, 3725), List.of(onlineTime.getHours(), onlineTime.getMinutes(), onlineTime.getSeconds(), onlineTime.getTotalSeconds()));
    }

    @Test
    void tablistPutsEachPlayerInTheTeamOfItsRank() {
        addGroup("Spieler", 0, true);
        addGroup("Admin", 90, false);
        Player alex = join("Alex");
        Player bea = join("Bea");
        RankUtils.addGroup(alex.getUniqueId(), "Admin");
        // The tab list is rebuilt only when updateTablist is called, so it is called again after
        // each change below.
        TablistManager.updateTablist();

        Scoreboard scoreboard = bea.getScoreboard();
        assertTrue(scoreboard.getTeam("003Admin").hasEntry("Alex"));
        assertTrue(scoreboard.getTeam("015Spieler").hasEntry("Bea"));
        // The Admin team carries the rank prefix and the team colour red.
        assertEquals(Component.text("§cAdmin §8» §c"), scoreboard.getTeam("003Admin").prefix());
        assertEquals(NamedTextColor.RED, scoreboard.getTeam("003Admin").color());

        RankUtils.addGroup(bea.getUniqueId(), "Admin");
        TablistManager.updateTablist();
        assertTrue(alex.getScoreboard().getTeam("003Admin").hasEntry("Bea"));
        // After Bea's promotion and an update, Bea moves into the Admin team and out of the
        // Spieler team.
        assertFalse(alex.getScoreboard().getTeam("015Spieler").hasEntry("Bea"));

        Scoreboard own = Bukkit.getScoreboardManager().getNewScoreboard();
        // A player who sets a scoreboard of their own keeps it through updateTablist, and the rank
        // teams are added to that board.
        bea.setScoreboard(own);
        TablistManager.updateTablist();
        assertSame(own, bea.getScoreboard());
        assertTrue(own.getTeam("003Admin").hasEntry("Alex"));
        // Alex's board is left unchanged and is the same object Bea used earlier, so players
        // without a board of their own share one.
        assertSame(scoreboard, alex.getScoreboard());
    }

    @Test
    void servicesAreFoundByGroup() {
        for (String service : List.of("Lobby-1", "Lobby-2", "Proxy-1", "BedWars-1"))
            cloud.getCloudServiceProvider().addCloudService(new ServiceInfoSnapshot(service, service.substring(0, service.indexOf('-'))));
        assertEquals(List.of("Lobby-1", "Lobby-2"), names(ServiceUtils.getLobbyServices()));
        assertEquals(List.of("Proxy-1"), names(ServiceUtils.getProxyServices()));
        assertEquals(List.of("BedWars-1"), names(ServiceUtils.getServicesByName("BedWars")));
        // An unknown group gives an empty collection, not null.
        assertTrue(ServiceUtils.getServicesByName("SkyWars").isEmpty());
    }

    /**
     * Reduces services to their names so whole lists can be compared in order.
     */
    private static List<String> names(Collection<ServiceInfoSnapshot> services) {
        return services.stream().map(ServiceInfoSnapshot::getName).toList();
    }
}
