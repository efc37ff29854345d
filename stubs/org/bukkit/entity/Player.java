// Stand-in for the Paper server API (not the real Paper): a player on the server. What the server sends
// to the player (messages, titles) is kept in lists that can be read.
package org.bukkit.entity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.title.Title;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.SoundCategory;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends OfflinePlayer implements CommandSender {

    private final Server server;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<UUID> hiddenPlayers = new HashSet<>();
    private final List<String> messages = new ArrayList<>();
    private final List<Title> titles = new ArrayList<>();
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private Scoreboard scoreboard;
    private Inventory openInventory;
    private Component kickReason;
    private double health = 20;
    private int foodLevel = 20;
    private int level;
    private float exp;
    private boolean op;
    private boolean sneaking;
    private boolean sprinting;
    private boolean allowFlight;
    private boolean flying;

    public Player(Server server, UUID uniqueId, String name, Location location) {
        super(uniqueId, name);
        this.server = server;
        this.location = location;
        this.scoreboard = server.getScoreboardManager().getMainScoreboard();
    }

    public Server getServer() {
        return server;
    }

    public boolean isOnline() {
        return server.getPlayer(getUniqueId()) == this;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }

    /** Permissions that nothing declares are the operators' only, as on a server. */
    @Override
    public boolean hasPermission(String permission) {
        // Only op status counts here; Bukkit also honours permission attachments and the defaults
        // that plugin.yml declares, such as default true.
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** The server fires the chat event and sends the formatted line to every player and the console. */
    public void chat(String message) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
        server.getPluginManager().callEvent(event);
        String line = String.format(event.getFormat(), getName(), event.getMessage());
        // A cancelled event still sends the line here, and every online player gets it, not just
        // the event's recipients as in Bukkit.
        server.getOnlinePlayers().forEach(player -> player.sendMessage(line));
        server.getConsoleSender().sendMessage(line);
    }

    public void kick(Component reason) {
        kickReason = reason;
        // No kick or quit event is fired, unlike on Paper.
        server.removePlayer(this);
    }

    public Component getKickReason() {
        return kickReason;
    }

    public void showTitle(Title title) {
        titles.add(title);
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        showTitle(Title.title(Component.text(title), Component.text(subtitle), Title.Times.of(
                Duration.ofMillis(fadeIn * 50L), Duration.ofMillis(stay * 50L), Duration.ofMillis(fadeOut * 50L))));
    }

    public List<Title> getTitles() {
        return titles;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /**
     * Paper fires InventoryOpenEvent and InventoryCloseEvent; these two methods fire none.
     */
    public InventoryView openInventory(Inventory inventory) {
        openInventory = inventory;
        return getOpenInventory();
    }

    public void closeInventory() {
        openInventory = null;
    }

    /** The inventory the player looks at; its own where none is open. */
    public InventoryView getOpenInventory() {
        return new InventoryView(openInventory == null ? inventory : openInventory);
    }

    /**
     * An empty body; on Paper this resends the inventory to the client.
     */
    public void updateInventory() {
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location location) {
        // Paper fires a PlayerTeleportEvent and returns false if it is cancelled; this stub always
        // moves the player.
        this.location = location.clone();
        return true;
    }

    public boolean canSee(Player player) {
        return !hiddenPlayers.contains(player.getUniqueId());
    }

    public void hidePlayer(Plugin plugin, Player player) {
        // The plugin is ignored; Bukkit tracks hiding per plugin, so one plugin's showPlayer does
        // not undo another's hidePlayer.
        hiddenPlayers.add(player.getUniqueId());
    }

    public void showPlayer(Plugin plugin, Player player) {
        hiddenPlayers.remove(player.getUniqueId());
    }

    /**
     * Neither playSound overload plays or records anything.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    public void playSound(Location location, Sound sound, SoundCategory category, float volume, float pitch) {
    }

    public EntityDamageEvent getLastDamageCause() {
        // Always null here, even after damage; Bukkit returns the last cause.
        return null;
    }

    public void damage(double amount) {
        // No damage event fires and reaching 0 does not kill, unlike Bukkit.
        health = Math.max(0, health - amount);
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        // Bukkit throws an IllegalArgumentException for health below 0 or above the maximum; this
        // stub stores any value.
        this.health = health;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public float getExp() {
        return exp;
    }

    public void setExp(float exp) {
        this.exp = exp;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        // Bukkit also stops a flying player when flight is disallowed; this stub leaves flying
        // unchanged.
        this.allowFlight = allowFlight;
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean flying) {
        // Bukkit throws an IllegalArgumentException when flying is turned on without allowed
        // flight; this stub does not check.
        this.flying = flying;
    }
}
