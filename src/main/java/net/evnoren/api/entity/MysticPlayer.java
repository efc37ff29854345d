/*
 * Declares one player view that joins Bukkit player operations with CloudNet bridge data:
 * properties, the connected service and a player executor. Other code uses it in place of a raw
 * Player, for example the scoreboard builders read and set its scoreboard through it.
 */
package net.evnoren.api.entity;

import de.dytanic.cloudnet.common.document.gson.JsonDocument;
import de.dytanic.cloudnet.ext.bridge.player.ICloudPlayer;
import de.dytanic.cloudnet.ext.bridge.player.NetworkServiceInfo;
import de.dytanic.cloudnet.ext.bridge.player.executor.PlayerExecutor;

import java.util.UUID;

import net.kyori.adventure.title.Title;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.SoundCategory;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Scoreboard;

public interface MysticPlayer {

    String getName();

    UUID getUniqueId();

    GameMode getGameMode();

    PlayerInventory getInventory();

    Location getLocation();

    /**
     * Returns the CloudNet JSON document of player properties.
     */
    JsonDocument getProperties();

    /**
     * Gives the CloudNet network service the player is connected to.
     */
    NetworkServiceInfo getConnectedService();

    PlayerExecutor getPlayerExecutor();

    /**
     * Both conversions expose the underlying objects: the Bukkit player and the CloudNet cloud
     * player.
     */
    Player toPlayer();

    ICloudPlayer toICloudPlayer();

    double getHealth();

    int getFoodLevel();

    boolean isSneaking();

    boolean isSprinting();

    boolean isAllowFlying();

    boolean isFlying();

    void setHealth(double health);

    void setFoodLevel(int foodLevel);

    void setSneaking(boolean sneak);

    void setSprinting(boolean sprinting);

    void setAllowFlying(boolean allowFlying);

    void setFlying(boolean flying);

    void setScoreboard(Scoreboard scoreboard);

    /**
     * The scoreboard classes call this after setScoreboard and expect the value just set, so an
     * implementation must return the stored scoreboard and not null.
     */
    Scoreboard getScoreboard();

    void setGameMode(GameMode gameMode);

    void damage(double damage);

    void chat(String message);

    boolean hasPermission(String permission);

    ItemStack getItemInHand();

    void closeInventory();

    void openInventory(Inventory inventory);

    World getWorld();

    EntityDamageEvent getLastDamageCause();

    void updateInventory();

    void teleport(Location location);

    /**
     * The plain-string form of showing a title, next to showTitle, which takes an Adventure Title
     * such as one from TitleBuilder.
     */
    void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut);

    void showTitle(Title title);

    Server getServer();

    /**
     * canSee, hidePlayer and showPlayer take a MysticPlayer in place of a Bukkit Player.
     */
    boolean canSee(MysticPlayer player);

    void playSound(Sound sound, float volume, float pitch);

    void playSound(Sound sound, SoundCategory soundCategory, float volume, float pitch);

    void hidePlayer(Plugin plugin, MysticPlayer player);

    void showPlayer(Plugin plugin, MysticPlayer player);

    void sendMessage(String message);

    void kick();

    void kick(String reason);

    /**
     * The target is given as a string, and connect is declared next to the kick methods.
     */
    void connect(String target);

    /**
     * The overloads follow Bukkit's statistic lookups: untyped, per material and per entity type.
     */
    int getStatistic(Statistic statistic);

    int getStatistic(Statistic statistic, Material material);

    int getStatistic(Statistic statistic, EntityType entityType);

    int getLevel();

    float getExp();

    void setLevel(int level);

    void setExp(float exp);
}
