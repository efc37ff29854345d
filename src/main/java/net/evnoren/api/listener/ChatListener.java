/*
 * Formats each chat message from the sender's highest CloudNet permission group. The listener
 * turns the player into a MysticPlayer through MysticPlayerManager and checks a CloudNet
 * permission. If the player has it, their '&' colour codes are turned into real colour codes. The
 * group name from RankUtils, with its colours stripped, then picks a fixed prefix and name colour
 * for the format string.
 */
package net.evnoren.api.listener;

import net.evnoren.api.entity.MysticPlayer;
import net.evnoren.api.utils.player.MysticPlayerManager;
import net.evnoren.api.utils.player.RankUtils;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        // The CommandSender overload is chosen here, because a Player is passed rather than a
        // UUID.
        MysticPlayer mp = MysticPlayerManager.getMysticPlayer(event.getPlayer());
        // Goes through the CloudNet permission user, not the Bukkit permission system, so only
        // CloudNet grants count.
        if(mp.hasPermission("EvnoRen.ChatFormats")) {
            // For example, "&aHi" becomes "§aHi" and shows green; players without the permission
            // keep their '&' characters as plain text.
            event.setMessage(ChatColor.translateAlternateColorCodes('&', event.getMessage()));
        }
        // %2$s is filled in with the chat message when the format is applied
        switch (ChatColor.stripColor(RankUtils.getHighestRankName(mp.getUniqueId()))) {
            case "Owner":
                // The player name is spliced straight into the format string, while the message
                // stays a format argument.
                event.setFormat("§4§lOwner §8» §4§l"+mp.getName()+"§7 %2$s");
                break;

            case "SrAdmin":
                event.setFormat("§4SrAdmin §8» §c§l"+mp.getName()+"§7 %2$s");
                break;

            case "Admin":
                event.setFormat("§cAdmin §8» §c§l"+mp.getName()+"§7 %2$s");
                break;

            case "SrDev":
                event.setFormat("§b§lSrDev §8» §b§l"+mp.getName()+"§7 %2$s");
                break;

            case "Dev":
                event.setFormat("§bDev §8» §b"+mp.getName()+"§7 %2$s");
                break;

            case "SrMod":
                event.setFormat("§c§lSrMod §8» §c§l"+mp.getName()+"§7 %2$s");
                break;

            case "Mod":
                event.setFormat("§cMod §8» §c"+mp.getName()+"§7 %2$s");
                break;

            case "Sup":
                event.setFormat("§eSup §8» §e"+mp.getName()+"§7 %2$s");
                break;

            case "Builder":
                event.setFormat("§aBuilder §8» §a"+mp.getName()+"§7 %2$s");
                break;

            case "Friend":
                event.setFormat("§3Friend §8» §3"+mp.getName()+"§7 %2$s");
                break;

            case "Azubi":
                event.setFormat("§1Azubi §8» §1"+mp.getName()+"§7 %2$s");
                break;

            case "YouTuber":
                event.setFormat("§5YT §8» §5"+mp.getName()+"§7 %2$s");
                break;

            case "Prime":
                event.setFormat("§3Prime §8» §3"+mp.getName()+"§7 %2$s");
                break;

            case "Premium":
                event.setFormat("§6Premium §8» §6"+mp.getName()+"§7 %2$s");
                break;

            default:
                // Players in no listed group get a plain grey name with no rank prefix.
                event.setFormat("§7"+mp.getName()+"§7 %2$s");
                break;
        }
    }

}
