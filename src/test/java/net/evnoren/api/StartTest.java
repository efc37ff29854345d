/*
 * Checks the plugin's life cycle and its rlPlugin command: enabling from plugin.yml registers the
 * command and chat format, disabling undoes both, and rlPlugin replaces the loaded plugin with a
 * freshly loaded instance. The assertions read the exact console and player messages in order, so
 * any change to their text or order breaks these tests.
 */
package net.evnoren.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.evnoren.api.commands.PluginReloadCommand;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;

class StartTest extends PluginTest {

    /**
     * The console sender records every message in order; the tests compare against it by index.
     */
    private List<String> console() {
        return server.getConsoleSender().getMessages();
    }

    @Test
    void enablesFromPluginYmlAndDisables() {
        addGroup("Spieler", 0, true);
        Player player = join("Alex");
        Plugin plugin = server.getPluginManager().getPlugin("MysticAPI");
        assertSame(plugin, MysticAPI.getInstance());
        assertTrue(plugin.getCommand("rlPlugin").getExecutor() instanceof PluginReloadCommand);
        // The enable message is the first console line, printed when PluginTest enabled the
        // plugin.
        assertEquals("§bMysticAPI §8» §r§aAPI successfully enabled!", console().get(0));
        player.chat("hi");
        assertEquals("§7Alex§7 hi", player.getMessages().get(0));

        server.getPluginManager().disablePlugin(plugin);
        assertEquals("§bMysticAPI §8» §r§cAPI successfully disabled!", console().get(console().size() - 1));
        player.chat("hi");
        // After disabling, chat falls back to the server's default "<name> message" form, so the
        // plugin's formatting is no longer registered.
        assertEquals("<Alex> hi", player.getMessages().get(1));
        // The command is no longer handled once the plugin is disabled, so dispatch returns false.
        assertFalse(server.dispatchCommand(player, "rlPlugin MysticAPI"));
    }

    @Test
    void rlPluginReloadsThePluginFromItsFile() {
        Plugin old = server.getPluginManager().getPlugin("MysticAPI");
        // The console runs the reload, so no permission setup is needed here.
        server.dispatchCommand(server.getConsoleSender(), "rlPlugin MysticAPI");

        Plugin reloaded = server.getPluginManager().getPlugin("MysticAPI");
        assertNotSame(old, reloaded);
        assertFalse(old.isEnabled());
        assertTrue(reloaded.isEnabled());
        assertSame(reloaded, MysticAPI.getInstance());
        // Order: the enable from setup, the old instance's disable, the new instance's enable,
        // then the reload confirmation.
        assertEquals(List.of("§bMysticAPI §8» §r§aAPI successfully enabled!", "§bMysticAPI §8» §r§cAPI successfully disabled!",
                "§bMysticAPI §8» §r§aAPI successfully enabled!",
                "§5EvnoRen §8» §r§7Das Plugin §bMysticAPI§7 wurde§a erfolgreich §7reloaded!"), console());
    }

    @Test
    void rlPluginRefusesWithoutPermissionUnknownPluginAndWrongArguments() {
        Plugin plugin = server.getPluginManager().getPlugin("MysticAPI");
        Player player = join("Alex");
        // Alex is not op yet, so this first call only gets the no-rights message.
        server.dispatchCommand(player, "rlPlugin MysticAPI");
        player.setOp(true);
        server.dispatchCommand(player, "rlPlugin Nope");
        server.dispatchCommand(player, "rlPlugin");
        // Both a missing argument and an extra argument give the usage message, so rlPlugin takes
        // exactly one argument.
        server.dispatchCommand(player, "rlPlugin MysticAPI Nope");

        assertEquals(List.of("§5EvnoRen §8» §r§cDazu hast du keine Rechte!",
                "§5EvnoRen §8» §r§cDas Plugin §eNope§c wurde nicht gefunden!",
                "§5EvnoRen §8» §r§c/rlPlugin <Plugin>", "§5EvnoRen §8» §r§c/rlPlugin <Plugin>"), player.getMessages());
        // None of the refused calls reloaded anything: the instance is the same and still enabled.
        assertSame(plugin, MysticAPI.getInstance());
        assertTrue(plugin.isEnabled());
    }
}
