/*
 * Exercises the game-server builders against the server and cloud that PluginTest creates anew
 * before each test. The tests cover event registration order, interactable items and inventories,
 * player heads, holograms, particles, scoreboards and titles. Each one builds its state, fires
 * events or calls the builders, and then checks what the server recorded, such as spawned entities
 * and particles, scoreboards and shown titles.
 */
package net.evnoren.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.evnoren.api.builder.inventory.InventoryBuilder;
import net.evnoren.api.builder.item.ItemBuilder;
import net.evnoren.api.builder.item.PlayerHeadBuilder;
import net.evnoren.api.builder.particle.ParticleBuilder;
import net.evnoren.api.builder.scoreboard.ModifyScoreboardBuilder;
import net.evnoren.api.builder.scoreboard.ScoreboardEditor;
import net.evnoren.api.builder.title.TitleBuilder;
import net.evnoren.api.entity.MysticPlayer;
import net.evnoren.api.hologram.HologramBuilder;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.title.Title;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventPriority;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.RenderType;
import org.junit.jupiter.api.Test;

class GameServerJobsTest extends PluginTest {

    @Test
    void registeredConsumersGetTheirEventClassInPriorityOrder() {
        List<String> calls = new ArrayList<>();
        // Registered in the order HIGH, NORMAL, LOWEST, yet the expected calls run lowest, normal,
        // high, so dispatch follows Bukkit's priority order, not registration order.
        MysticAPI.registerEvent(PlayerInteractEvent.class, EventPriority.HIGH, event -> calls.add("high"));
        // The overload without a priority is expected to run between LOWEST and HIGH, as NORMAL.
        MysticAPI.registerEvent(PlayerInteractEvent.class, event -> calls.add("normal"));
        MysticAPI.registerEvent(PlayerInteractEvent.class, EventPriority.LOWEST, event -> calls.add("lowest"));
        // A click event of another class must reach none of these consumers; it adds nothing to
        // calls.
        Bukkit.getPluginManager().callEvent(new InventoryClickEvent(null));
        Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(join("Alex"), null));
        assertEquals(List.of("lowest", "normal", "high"), calls);
    }

    @Test
    void intractableItemGetsTheInteractEventsOfAnEqualItem() {
        List<PlayerInteractEvent> events = new ArrayList<>();
        // The builder is not kept in a variable; setIntractable puts it in ItemBuilder.ITEMS, and
        // the handler is reached from there.
        new ItemBuilder(new ItemStack(Material.DIAMOND)).setIntractable(events::add);
        Player player = join("Alex");
        PlayerInteractEvent withDiamond = new PlayerInteractEvent(player, new ItemStack(Material.DIAMOND));
        Bukkit.getPluginManager().callEvent(withDiamond);
        // A stone and a missing item (null) must both be ignored without throwing, so only the
        // diamond event is expected.
        Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, new ItemStack(Material.STONE)));
        Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, null));
        assertEquals(List.of(withDiamond), events);
    }

    @Test
    void intractableInventoryGetsTheClicksOfItsOwnInventory() {
        List<InventoryClickEvent> clicks = new ArrayList<>();
        // createInventory is overridden here, and the slot order checked below shows it runs while
        // the builder is set up: fill sets all 9 slots to stone, then setItem replaces slot 4 with
        // the diamond.
        InventoryBuilder menu = new InventoryBuilder(9, "Menü") {
            @Override
            public void createInventory() {
                fill(new ItemStack(Material.STONE));
                setItem(4, new ItemStack(Material.DIAMOND));
            }
        }.setIntractable(clicks::add);
        InventoryClickEvent ownClick = new InventoryClickEvent(menu.getInventory());
        Bukkit.getPluginManager().callEvent(ownClick);
        // This inventory has the same size and title as the menu, but its click must not count, so
        // clicks are matched by inventory, not by title.
        Bukkit.getPluginManager().callEvent(new InventoryClickEvent(Bukkit.createInventory(null, 9, Component.text("Menü"))));
        assertEquals(List.of(ownClick), clicks);

        List<Material> types = new ArrayList<>();
        // forEach walks the slots in order 0 to 8, which gives the expected list with DIAMOND at
        // index 4.
        menu.forEach(item -> types.add(item.getType()));
        assertEquals(List.of(Material.STONE, Material.STONE, Material.STONE, Material.STONE, Material.DIAMOND,
                Material.STONE, Material.STONE, Material.STONE, Material.STONE), types);
    }

    @Test
    void playerHeadsByNameAndByUuid() {
        // Alex must join first so the name "Alex" resolves to the UUID checked below.
        UUID alex = join("Alex").getUniqueId();
        // This UUID never joins, so a head built from a UUID needs no online or known player.
        UUID offline = UUID.randomUUID();
        ItemStack byName = new PlayerHeadBuilder("Alex").toItemStack();
        assertEquals(Material.PLAYER_HEAD, byName.getType());
        assertEquals(alex, ((SkullMeta) byName.getItemMeta()).getOwningPlayer().getUniqueId());
        assertEquals(offline, ((SkullMeta) new PlayerHeadBuilder(offline).toItemStack().getItemMeta()).getOwningPlayer().getUniqueId());
    }

    @Test
    void hologramLinesAreInvisibleNamedArmourStandsUntilDestroyed() {
        Location location = join("Alex").getLocation();
        HologramBuilder hologram = new HologramBuilder(location).addLine("§5EvnoRen").addLine("Willkommen");
        // The same list is checked as empty after destroyAll, so the test relies on it following
        // removals in the world.
        List<?> entities = location.getWorld().getEntities();
        assertEquals(2, entities.size());
        for (int line = 0; line < 2; line++) {
            ArmorStand armorStand = (ArmorStand) entities.get(line);
            assertEquals(List.of("§5EvnoRen", "Willkommen").get(line), armorStand.getCustomName());
            // Each stand shows its name, is itself invisible and has no gravity: (true, false,
            // false).
            assertEquals(List.of(true, false, false), List.of(armorStand.isCustomNameVisible(), armorStand.isVisible(), armorStand.hasGravity()));
            assertEquals(location.getY() - 0.28 * line, armorStand.getLocation().getY(), 1e-9);
        }
        hologram.destroyAll();
        assertTrue(entities.isEmpty());
    }

    @Test
    void particlesAreSpawnedAtTheLocationWithTheAmount() {
        Location location = join("Alex").getLocation();
        new ParticleBuilder(location, Particle.FLAME).setAmount(5).spawn();
        World.SpawnedParticle spawned = location.getWorld().getSpawnedParticles().get(0);
        // Checks particle type, count 5, and that the spawn height equals the given location's y.
        assertEquals(List.of(Particle.FLAME, 5, location.getY()), List.of(spawned.particle(), spawned.count(), spawned.location().getY()));
    }

    @Test
    void scoreboardEditorAndModifyScoreboardBuilder() {
        Player player = join("Alex");
        // createScoreboard is overridden, and "info" is found right after construction, so it runs
        // during construction.
        ScoreboardEditor editor = new ScoreboardEditor(mystic(player)) {
            @Override
            public void createScoreboard() {
                registerNewObjective("info", "dummy", "Info").setDisplaySlot(DisplaySlot.SIDEBAR);
            }

            @Override
            public void update() {
            }
        };
        Objective info = editor.getObjectiveByName("info");
        assertSame(info, editor.getObjectiveByDisplaySlot(DisplaySlot.SIDEBAR));
        // Registering an objective under an existing name replaces it; getObjectives then holds
        // only the new one.
        Objective replaced = editor.registerNewObjective("info", "dummy", "Neu");
        assertNotSame(info, replaced);
        assertEquals(List.of(replaced), List.copyOf(editor.getObjectives()));
        editor.setScore(3, replaced, "Coins");
        assertEquals(3, replaced.getScore("Coins").getScore());
        // removeScore takes only the entry name, so it clears "Coins" without naming an objective.
        editor.removeScore("Coins");
        assertFalse(replaced.getScore("Coins").isScoreSet());

        // Arguments: objective name, criterion, display name, slot and render type; the objective
        // then becomes the sidebar objective of the player's own scoreboard.
        ModifyScoreboardBuilder builder = new ModifyScoreboardBuilder(mystic(player), "side", "dummy", "EvnoRen", DisplaySlot.SIDEBAR, RenderType.INTEGER) {
            @Override
            public void createScoreboard() {
                setScore(5, "Rang");
            }
        };
        assertSame(builder.getObjective(), player.getScoreboard().getObjective(DisplaySlot.SIDEBAR));
        assertEquals(5, builder.getObjective().getScore("Rang").getScore());
        builder.setDisplayName("Neu");
        assertEquals(Component.text("Neu"), builder.getObjective().displayName());
        builder.removeScore("Rang");
        assertFalse(builder.getObjective().getScore("Rang").isScoreSet());
    }

    @Test
    void titlesReachThePlayer() {
        Player player = join("Alex");
        MysticPlayer mysticPlayer = mystic(player);
        // createTitle takes fade-in, stay and fade-out in seconds: 1, 3, 1 gives a stay of 3
        // seconds.
        mysticPlayer.showTitle(TitleBuilder.createTitle("Willkommen", "auf EvnoRen", 1, 3, 1));
        // Without a subtitle argument the subtitle is expected to be empty text.
        mysticPlayer.showTitle(TitleBuilder.createTitle("Hallo", 1, 2, 1));
        // sendTitle takes ticks: a stay of 60 ticks at 20 ticks per second is the 3 seconds
        // checked below.
        mysticPlayer.sendTitle("Tschüss", "bis bald", 20, 60, 20);

        List<Title> titles = player.getTitles();
        assertEquals(List.of(Component.text("Willkommen"), Component.text("auf EvnoRen"), Duration.ofSeconds(3)),
                List.of(titles.get(0).title(), titles.get(0).subtitle(), titles.get(0).times().stay()));
        assertEquals(List.of(Component.text("Hallo"), Component.text(""), Duration.ofSeconds(2)),
                List.of(titles.get(1).title(), titles.get(1).subtitle(), titles.get(1).times().stay()));
        assertEquals(List.of(Component.text("Tschüss"), Component.text("bis bald"), Duration.ofSeconds(3)),
                List.of(titles.get(2).title(), titles.get(2).subtitle(), titles.get(2).times().stay()));
    }
}
