/*
 * Rebuilds rank-based name tags in the tab list. For each online viewer, updateForPlayer makes
 * sure fifteen rank teams exist on that viewer's scoreboard and rewrites each team's prefix and
 * color. It then puts every online player into one team by the name of their highest rank and
 * assigns the scoreboard back to the viewer. updateTablist runs this once per viewer, so with n
 * players online it does n times n rank lookups; 20 players means 400.
 */
package net.evnoren.api.utils.tablist;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import net.evnoren.api.utils.player.RankUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class TablistManager {

    private static void updateForPlayer(Player player) {
        Scoreboard scoreboard = player.getScoreboard();
        // Team names start with a three-digit key so that sorting by name puts higher ranks first;
        // Azubi's key 010 sorts it before Friend's 011 even though Friend is looked up first.
        Team owner = scoreboard.getTeam("001Owner");
        Team srAdmin = scoreboard.getTeam("002SrAdmin");
        Team admin = scoreboard.getTeam("003Admin");
        Team srDeveloper = scoreboard.getTeam("004SrDev");
        Team developer = scoreboard.getTeam("005Dev");
        Team srModerator = scoreboard.getTeam("006SrMod");
        Team moderator = scoreboard.getTeam("007Mod");
        Team supporter = scoreboard.getTeam("008Sup");
        Team builder = scoreboard.getTeam("009Builder");
        Team friend = scoreboard.getTeam("011Friend");
        Team azubi = scoreboard.getTeam("010Azubi");
        Team youtuber = scoreboard.getTeam("012YouTuber");
        Team prime = scoreboard.getTeam("013Prime");
        Team premium = scoreboard.getTeam("014Premium");
        Team spieler = scoreboard.getTeam("015Spieler");

        // getTeam returns null when the team is absent, and registering only then avoids the error
        // registerNewTeam raises for a name already in use, so repeated calls reuse the same
        // teams.
        if (owner == null) owner = scoreboard.registerNewTeam("001Owner");
        if (srAdmin == null) srAdmin = scoreboard.registerNewTeam("002SrAdmin");
        if (admin == null) admin = scoreboard.registerNewTeam("003Admin");
        if (srDeveloper == null) srDeveloper = scoreboard.registerNewTeam("004SrDev");
        if (developer == null) developer = scoreboard.registerNewTeam("005Dev");
        if (srModerator == null) srModerator = scoreboard.registerNewTeam("006SrMod");
        if (moderator == null) moderator = scoreboard.registerNewTeam("007Mod");
        if (supporter == null) supporter = scoreboard.registerNewTeam("008Sup");
        if (builder == null) builder = scoreboard.registerNewTeam("009Builder");
        if (friend == null) friend = scoreboard.registerNewTeam("011Friend");
        if (azubi == null) azubi = scoreboard.registerNewTeam("010Azubi");
        if (youtuber == null) youtuber = scoreboard.registerNewTeam("012YouTuber");
        if (prime == null) prime = scoreboard.registerNewTeam("013Prime");
        if (premium == null) premium = scoreboard.registerNewTeam("014Premium");
        if (spieler == null) spieler = scoreboard.registerNewTeam("015Spieler");

        // Prefixes are set on every call, not only at creation, so edits here reach teams that
        // already exist. Each prefix ends with the rank color so the name drawn after it continues
        // in that color.
        owner.prefix(Component.text(ChatColor.DARK_RED + "" + ChatColor.BOLD + "Owner " + ChatColor.DARK_GRAY + "» " + ChatColor.DARK_RED));
        srAdmin.prefix(Component.text(ChatColor.DARK_RED + "SrAdmin " + ChatColor.DARK_GRAY + "» " + ChatColor.DARK_RED));
        admin.prefix(Component.text(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY + "» " + ChatColor.RED));
        srDeveloper.prefix(Component.text(ChatColor.AQUA + "" + ChatColor.BOLD + "SrDev " + ChatColor.DARK_GRAY + "» " + ChatColor.AQUA + ChatColor.BOLD));
        developer.prefix(Component.text(ChatColor.AQUA + "Dev " + ChatColor.DARK_GRAY + "» " + ChatColor.AQUA));
        srModerator.prefix(Component.text(ChatColor.RED + "SrMod " + ChatColor.DARK_GRAY + "» " + ChatColor.RED));
        moderator.prefix(Component.text(ChatColor.RED + "Mod " + ChatColor.DARK_GRAY + "» " + ChatColor.RED));
        supporter.prefix(Component.text(ChatColor.YELLOW + "Sup " + ChatColor.DARK_GRAY + "» " + ChatColor.YELLOW));
        builder.prefix(Component.text(ChatColor.GREEN + "Builder " + ChatColor.DARK_GRAY + "» " + ChatColor.GREEN));
        friend.prefix(Component.text(ChatColor.DARK_AQUA + "Friend " + ChatColor.DARK_GRAY + "» " + ChatColor.DARK_AQUA));
        azubi.prefix(Component.text(ChatColor.BLUE + "Azubi " + ChatColor.DARK_GRAY + "» " + ChatColor.BLUE));
        youtuber.prefix(Component.text(ChatColor.DARK_PURPLE + "YT " + ChatColor.DARK_GRAY + "» " + ChatColor.DARK_PURPLE));
        prime.prefix(Component.text(ChatColor.DARK_AQUA + "Prime " + ChatColor.DARK_GRAY + "» " + ChatColor.DARK_AQUA));
        premium.prefix(Component.text(ChatColor.GOLD + "P " + ChatColor.DARK_GRAY + "» " + ChatColor.GOLD));
        // Players without a matching rank get no rank label, only a formatting code.
        spieler.prefix(Component.text("§7"));

        // The team color is used for member names and matches the color each prefix ends with.
        owner.color(NamedTextColor.DARK_RED);
        srAdmin.color(NamedTextColor.DARK_RED);
        admin.color(NamedTextColor.RED);
        srDeveloper.color(NamedTextColor.AQUA);
        developer.color(NamedTextColor.AQUA);
        srModerator.color(NamedTextColor.RED);
        moderator.color(NamedTextColor.RED);
        supporter.color(NamedTextColor.YELLOW);
        builder.color(NamedTextColor.GREEN);
        friend.color(NamedTextColor.DARK_AQUA);
        azubi.color(NamedTextColor.BLUE);
        youtuber.color(NamedTextColor.DARK_PURPLE);
        prime.color(NamedTextColor.DARK_AQUA);
        premium.color(NamedTextColor.GOLD);
        spieler.color(NamedTextColor.GRAY);

        // Every online player, the viewer included, is placed on this viewer's scoreboard, so each
        // viewer sees everyone's rank.
        for (Player all : Bukkit.getOnlinePlayers()) {
            // Color codes and surrounding spaces are removed first, so a colored rank name such as
            // "Admin " still matches "Admin"; matching is then exact and case-sensitive.
            String rankName = ChatColor.stripColor(RankUtils.getHighestRankName(all.getUniqueId())).trim();
            switch (rankName) {
                // A name can be in only one team per scoreboard, so addEntry moves a player whose
                // rank changed out of the old team. Two labels differ from their keys: YouTuber
                // shows as YT and Premium as P.
                case "Owner" -> owner.addEntry(all.getName());
                case "SrAdmin" -> srAdmin.addEntry(all.getName());
                case "Admin" -> admin.addEntry(all.getName());
                case "SrDev" -> srDeveloper.addEntry(all.getName());
                case "Dev" -> developer.addEntry(all.getName());
                case "SrMod" -> srModerator.addEntry(all.getName());
                case "Mod" -> moderator.addEntry(all.getName());
                case "Sup" -> supporter.addEntry(all.getName());
                case "Builder" -> builder.addEntry(all.getName());
                case "Friend" -> friend.addEntry(all.getName());
                case "Azubi" -> azubi.addEntry(all.getName());
                case "YouTuber" -> youtuber.addEntry(all.getName());
                case "Prime" -> prime.addEntry(all.getName());
                case "Premium" -> premium.addEntry(all.getName());
                // Any rank name not listed above falls back to the default player team.
                default -> spieler.addEntry(all.getName());
            }
        }
        // Assigning the scoreboard back makes sure the viewer displays the board that was just
        // updated.
        player.setScoreboard(scoreboard);
    }

    public static void updateTablist() {
        // Players who join after this call are not placed until the next call.
        Bukkit.getOnlinePlayers().forEach(TablistManager::updateForPlayer);
    }
}
