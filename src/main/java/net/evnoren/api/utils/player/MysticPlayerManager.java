/*
 * Bridges CloudNet's player manager and the Bukkit server into MysticPlayer and
 * OfflineMysticPlayer wrappers. The online wrapper needs both a CloudNet online player and a
 * Bukkit player on this server. It captures both and delegates each call to one of them, with
 * permission checks routed through RankUtils. The offline wrapper pairs the CloudNet offline
 * record with Bukkit's OfflinePlayer in the same way. The update methods write a wrapper's
 * CloudNet object back through the player manager. The list methods collect local or network-wide
 * players by building wrappers for each UUID.
 */
package net.evnoren.api.utils.player;

import de.dytanic.cloudnet.common.document.gson.JsonDocument;
import de.dytanic.cloudnet.driver.CloudNetDriver;
import de.dytanic.cloudnet.driver.permission.IPermissionUser;
import de.dytanic.cloudnet.ext.bridge.player.ICloudOfflinePlayer;
import de.dytanic.cloudnet.ext.bridge.player.ICloudPlayer;
import de.dytanic.cloudnet.ext.bridge.player.IPlayerManager;
import de.dytanic.cloudnet.ext.bridge.player.NetworkServiceInfo;
import de.dytanic.cloudnet.ext.bridge.player.executor.PlayerExecutor;

import java.util.ArrayList;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.title.Title;
import net.evnoren.api.entity.MysticPlayer;
import net.evnoren.api.entity.OfflineMysticPlayer;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.SoundCategory;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Scoreboard;

public class MysticPlayerManager {

    /**
     * The player manager is fetched from the CloudNet services registry on every call instead of
     * being cached.
     */
    private static IPlayerManager getPlayerManager() {
        return CloudNetDriver.getInstance().getServicesRegistry().getFirstService(IPlayerManager.class);
    }

    public static ICloudPlayer getCloudPlayer(UUID uuid) {
        return getPlayerManager().getOnlinePlayer(uuid);
    }

    /**
     * Returns only the first online player the manager finds with that name.
     */
    public static ICloudPlayer getCloudPlayerByName(String name) {
        return getPlayerManager().getFirstOnlinePlayer(name);
    }

    public static ICloudOfflinePlayer getOfflineCloudPlayer(UUID uuid) {
        return getPlayerManager().getOfflinePlayer(uuid);
    }

    public static ICloudOfflinePlayer getOfflineCloudPlayerByName(String name) {
        return getPlayerManager().getFirstOfflinePlayer(name);
    }

    /**
     * Only the captured CloudNet player is pushed back; Bukkit-side state is live already and
     * needs no update.
     */
    public static void updateMysticPlayer(MysticPlayer mysticPlayer) {
        updateCloudPlayer(mysticPlayer.toICloudPlayer());
    }

    public static void updateOfflineMysticPlayer(OfflineMysticPlayer offlineMysticPlayer) {
        updateCloudOfflinePlayer(offlineMysticPlayer.toICloudOfflinePlayer());
    }

    /**
     * Changes made to a player object's properties are local until passed through here to the
     * player manager.
     */
    public static void updateCloudPlayer(ICloudPlayer cloudPlayer) {
        getPlayerManager().updateOnlinePlayer(cloudPlayer);
    }

    public static void updateCloudOfflinePlayer(ICloudOfflinePlayer cloudOfflinePlayer) {
        getPlayerManager().updateOfflinePlayer(cloudOfflinePlayer);
    }

    /**
     * Builds a live view instead of a snapshot: the getters and setters act on the captured Bukkit
     * and CloudNet objects at call time.
     */
    public static MysticPlayer getMysticPlayer(UUID uuid) {
        try {
            ICloudPlayer cloudPlayer = getCloudPlayer(uuid);
            Player bukkitPlayer = Bukkit.getPlayer(uuid);
            // Both sides must exist, so a player known to CloudNet but on another server yields
            // null here.
            if(cloudPlayer == null || bukkitPlayer == null) return null;

            return new MysticPlayer() {
                @Override
                public String getName() {
                    return bukkitPlayer.getName();
                }

                @Override
                public UUID getUniqueId() {
                    return bukkitPlayer.getUniqueId();
                }

                @Override
                public GameMode getGameMode() {
                    return bukkitPlayer.getGameMode();
                }

                @Override
                public PlayerInventory getInventory() {
                    return bukkitPlayer.getInventory();
                }

                @Override
                public Location getLocation() {
                    return bukkitPlayer.getLocation();
                }

                @Override
                public World getWorld() {
                    return bukkitPlayer.getWorld();
                }

                @Override
                public EntityDamageEvent getLastDamageCause() {
                    return bukkitPlayer.getLastDamageCause();
                }

                @Override
                public Scoreboard getScoreboard() {
                    return bukkitPlayer.getScoreboard();
                }

                @Override
                public ItemStack getItemInHand() {
                    // Always reads the main hand, never the off hand.
                    return bukkitPlayer.getInventory().getItemInMainHand();
                }

                @Override
                public Server getServer() {
                    return bukkitPlayer.getServer();
                }

                @Override
                public JsonDocument getProperties() {
                    return cloudPlayer.getProperties();
                }

                @Override
                public NetworkServiceInfo getConnectedService() {
                    return cloudPlayer.getConnectedService();
                }

                @Override
                public PlayerExecutor getPlayerExecutor() {
                    return cloudPlayer.getPlayerExecutor();
                }

                @Override
                public Player toPlayer() {
                    return bukkitPlayer;
                }

                @Override
                public ICloudPlayer toICloudPlayer() {
                    return cloudPlayer;
                }

                @Override
                public double getHealth() {
                    return bukkitPlayer.getHealth();
                }

                @Override
                public int getFoodLevel() {
                    return bukkitPlayer.getFoodLevel();
                }

                @Override
                public boolean isSneaking() {
                    return bukkitPlayer.isSneaking();
                }

                @Override
                public boolean isSprinting() {
                    return bukkitPlayer.isSprinting();
                }

                @Override
                public boolean isAllowFlying() {
                    return bukkitPlayer.getAllowFlight();
                }

                @Override
                public boolean isFlying() {
                    return bukkitPlayer.isFlying();
                }

                @Override
                public boolean hasPermission(String permission) {
                    // Uses the UUID the wrapper was built for and asks CloudNet, so Bukkit-only
                    // permissions are not seen.
                    IPermissionUser permissionUser = RankUtils.getIPermissionUser(uuid);
                    return permissionUser.hasPermission(permission).asBoolean();
                }

                @Override
                public boolean canSee(MysticPlayer player) {
                    // Unwraps the other MysticPlayer to its Bukkit player before asking Bukkit.
                    return bukkitPlayer.canSee(player.toPlayer());
                }

                @Override
                public int getStatistic(Statistic statistic) {
                    return bukkitPlayer.getStatistic(statistic);
                }

                @Override
                public int getStatistic(Statistic statistic, Material material) {
                    return bukkitPlayer.getStatistic(statistic, material);
                }

                @Override
                public int getStatistic(Statistic statistic, EntityType type) {
                    return bukkitPlayer.getStatistic(statistic, type);
                }

                @Override
                public int getLevel() {
                    return bukkitPlayer.getLevel();
                }

                @Override
                public float getExp() {
                    return bukkitPlayer.getExp();
                }

                @Override
                public void setLevel(int level) {
                    bukkitPlayer.setLevel(level);
                }

                @Override
                public void setExp(float exp) {
                    bukkitPlayer.setExp(exp);
                }

                @Override
                public void setScoreboard(Scoreboard scoreboard) {
                    bukkitPlayer.setScoreboard(scoreboard);
                }

                @Override
                public void sendTitle(String title, String subTitle, int fadeIn, int stay, int fadeOut) {
                    bukkitPlayer.sendTitle(title, subTitle, fadeIn, stay, fadeOut);
                }

                @Override
                public void setHealth(double health) {
                    bukkitPlayer.setHealth(health);
                }

                @Override
                public void setFoodLevel(int foodLevel) {
                    bukkitPlayer.setFoodLevel(foodLevel);
                }

                @Override
                public void setGameMode(GameMode gameMode) {
                    bukkitPlayer.setGameMode(gameMode);
                }

                @Override
                public void showTitle(Title title) {
                    bukkitPlayer.showTitle(title);
                }

                @Override
                public void playSound(Sound sound, float volume, float pitch) {
                    // The sound plays at the player's position at the moment of the call.
                    bukkitPlayer.playSound(bukkitPlayer.getLocation(), sound, volume, pitch);
                }

                @Override
                public void playSound(Sound sound, SoundCategory soundCategory, float volume, float pitch) {
                    bukkitPlayer.playSound(bukkitPlayer.getLocation(), sound, soundCategory, volume, pitch);
                }

                @Override
                public void showPlayer(Plugin plugin, MysticPlayer player) {
                    bukkitPlayer.showPlayer(plugin, player.toPlayer());
                }

                @Override
                public void hidePlayer(Plugin plugin, MysticPlayer player) {
                    bukkitPlayer.hidePlayer(plugin, player.toPlayer());
                }

                @Override
                public void kick() {
                    // Kicks with an empty component, so no reason text is shown.
                    bukkitPlayer.kick(Component.empty());
                }

                @Override
                public void kick(String reason) {
                    // The reason is sent as plain text, so legacy '§' colour codes in it are not
                    // parsed into colours.
                    bukkitPlayer.kick(Component.text(reason));
                }

                @Override
                public void connect(String service) {
                    // Moving to another service goes through the CloudNet player executor, which
                    // the Bukkit player cannot do.
                    cloudPlayer.getPlayerExecutor().connect(service);
                }

                @Override
                public void setAllowFlying(boolean allowFlying) {
                    bukkitPlayer.setAllowFlight(allowFlying);
                }

                @Override
                public void setFlying(boolean flying) {
                    bukkitPlayer.setFlying(flying);
                }

                @Override
                public void setSneaking(boolean sneaking) {
                    bukkitPlayer.setSneaking(sneaking);
                }

                @Override
                public void setSprinting(boolean sprinting) {
                    bukkitPlayer.setSprinting(sprinting);
                }

                @Override
                public void damage(double damage) {
                    bukkitPlayer.damage(damage);
                }

                @Override
                public void sendMessage(String message) {
                    bukkitPlayer.sendMessage(message);
                }

                @Override
                public void teleport(Location location) {
                    bukkitPlayer.teleport(location);
                }

                @Override
                public void chat(String message) {
                    bukkitPlayer.chat(message);
                }

                @Override
                public void closeInventory() {
                    bukkitPlayer.closeInventory();
                }

                @Override
                public void openInventory(Inventory inventory) {
                    bukkitPlayer.openInventory(inventory);
                }

                @Override
                public void updateInventory() {
                    bukkitPlayer.updateInventory();
                }
            };
        } catch (NullPointerException ignored) {
            return null;
        }
    }

    public static MysticPlayer getMysticPlayer(CommandSender sender) {
        try {
            // Console and other non-player senders give null, not a wrapper.
            if(!(sender instanceof Player)) return null;
            Player player = (Player) sender;
            return getMysticPlayer(player.getUniqueId());
        } catch (NullPointerException ignored) {
            return null;
        }
    }

    /**
     * The name is resolved through CloudNet first, then goes through the UUID lookup with its
     * same-server requirement.
     */
    public static MysticPlayer getMysticPlayerByName(String name) {
        ICloudPlayer cloudPlayer = getCloudPlayerByName(name);
        if (cloudPlayer == null) return null;
        return getMysticPlayer(cloudPlayer.getUniqueId());
    }

    /**
     * The wrapper is returned whatever the CloudNet lookup gave. Its getters read the captured
     * CloudNet record and the Bukkit OfflinePlayer when called.
     */
    public static OfflineMysticPlayer getOfflineMysticPlayer(UUID uuid) {
        ICloudOfflinePlayer offlinePlayer = getOfflineCloudPlayer(uuid);
        OfflinePlayer bukkitOfflinePlayer = Bukkit.getOfflinePlayer(uuid);
        // The getters for name, UUID and properties come from CloudNet, while the statistics come
        // from Bukkit's stored player data.
        return new OfflineMysticPlayer() {
            @Override
            public String getName() {
                return offlinePlayer.getName();
            }

            @Override
            public UUID getUniqueId() {
                return offlinePlayer.getUniqueId();
            }

            @Override
            public OfflinePlayer toOfflinePlayer() {
                return bukkitOfflinePlayer;
            }

            @Override
            public ICloudOfflinePlayer toICloudOfflinePlayer() {
                return offlinePlayer;
            }

            @Override
            public JsonDocument getProperties() {
                return offlinePlayer.getProperties();
            }

            @Override
            public int getStatistic(Statistic statistic) {
                return bukkitOfflinePlayer.getStatistic(statistic);
            }

            @Override
            public int getStatistic(Statistic statistic, Material material) {
                return bukkitOfflinePlayer.getStatistic(statistic, material);
            }

            @Override
            public int getStatistic(Statistic statistic, EntityType type) {
                return bukkitOfflinePlayer.getStatistic(statistic, type);
            }
        };
    }

    /**
     * Returns null when CloudNet knows no player by that name; otherwise it defers to the UUID
     * lookup.
     */
    public static OfflineMysticPlayer getOfflineMysticPlayerByName(String name) {
        ICloudOfflinePlayer offlinePlayer = getOfflineCloudPlayerByName(name);
        if (offlinePlayer == null) return null;
        return getOfflineMysticPlayer(offlinePlayer.getUniqueId());
    }

    /**
     * The result of getMysticPlayer is added without a check, so a local player that CloudNet does
     * not know shows up as a null entry.
     */
    public static ArrayList<MysticPlayer> getOnlinePlayers() {
        ArrayList<MysticPlayer> onlinePlayers = new ArrayList<>();
        Bukkit.getOnlinePlayers().forEach(all -> {
            onlinePlayers.add(getMysticPlayer(all.getUniqueId()));
        });
        return onlinePlayers;
    }

    /**
     * Walks every player CloudNet knows across the network and skips the null results. Because the
     * wrapper needs a Bukkit player, only players also on this server end up in the list.
     */
    public static ArrayList<MysticPlayer> getAllNetworkPlayers() {
        ArrayList<MysticPlayer> onlinePlayers = new ArrayList<>();
        getPlayerManager().getOnlinePlayers().forEach(all -> {
            MysticPlayer mysticPlayer = getMysticPlayer(all.getUniqueId());
            if (mysticPlayer != null) onlinePlayers.add(mysticPlayer);
        });
        return onlinePlayers;
    }

}
