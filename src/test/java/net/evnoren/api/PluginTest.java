/*
 * Gives every test class a fresh cloud and server before each test, with MysticAPI enabled from
 * the compiled classes, plus helpers to join players, look up their MysticPlayer and add
 * permission groups.
 */
package net.evnoren.api;

import de.dytanic.cloudnet.driver.CloudNetDriver;
import de.dytanic.cloudnet.driver.permission.IPermissionGroup;
import de.dytanic.cloudnet.ext.bridge.player.IPlayerManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.evnoren.api.entity.MysticPlayer;
import net.evnoren.api.utils.player.MysticPlayerManager;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;

/** A stand-in server that loaded MysticAPI from its plugin.yml, beside a stand-in cloud. */
abstract class PluginTest {

    protected CloudNetDriver cloud;
    protected Server server;

    @BeforeEach
    void startServer() throws Exception {
        // The constructor replaces the static CloudNetDriver instance, so no cloud state carries
        // over between tests.
        cloud = new CloudNetDriver();
        server = new Server();
        // Loads from target/classes, so the compiled plugin and its plugin.yml must be present
        // there.
        server.getPluginManager().enablePlugin(server.getPluginManager().loadPlugin(new File("target/classes")));
    }

    /** The player logs into the cloud on Lobby-1 and joins this server. */
    protected Player join(String name) {
        // The UUID comes from the name bytes, so the same name always yields the same UUID across
        // calls and tests.
        UUID uuid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
        // The cloud login comes first, so the cloud record already exists when the server adds the
        // player.
        cloud.getServicesRegistry().getFirstService(IPlayerManager.class).loginPlayer(uuid, name, "Lobby-1");
        return server.addPlayer(uuid, name);
    }

    protected static MysticPlayer mystic(Player player) {
        // Returns null once the player is no longer online, as the kick tests expect.
        return MysticPlayerManager.getMysticPlayer(player.getUniqueId());
    }

    /**
     * Builds a group with the given potency and default flag and adds any permissions before
     * storing it in the cloud.
     */
    protected void addGroup(String name, int potency, boolean defaultGroup, String... permissions) {
        IPermissionGroup group = new IPermissionGroup(name, potency);
        group.setDefaultGroup(defaultGroup);
        for (String permission : permissions)
            group.addPermission(permission);
        cloud.getPermissionManagement().addGroup(group);
    }
}
