/*
 * Gives a player a scoreboard with one freshly registered objective in a chosen display slot, then
 * lets a subclass fill it in. The constructor creates a scoreboard if the player has none,
 * replaces any objective of the same name, and calls createScoreboard last. Later calls to
 * setScore and removeScore edit that scoreboard.
 */
package net.evnoren.api.builder.scoreboard;

import net.kyori.adventure.text.Component;
import net.evnoren.api.entity.MysticPlayer;

import org.bukkit.Bukkit;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.RenderType;
import org.bukkit.scoreboard.Scoreboard;

@Deprecated
public abstract class ModifyScoreboardBuilder {

    private final MysticPlayer player;
    private final Scoreboard scoreboard;
    private final Objective objective;

    public ModifyScoreboardBuilder(MysticPlayer player, String objective, String criteria, String displayName, DisplaySlot displaySlot, RenderType renderType) {
        this.player = player;
        // Builds a new scoreboard only when the player has none, so an existing one and its other
        // objectives are kept.
        if(player.getScoreboard() == null) {
            player.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
        }
        scoreboard = player.getScoreboard();
        // An objective name can be registered only once per scoreboard, so the old one is
        // unregistered first.
        if(scoreboard.getObjective(objective) != null) {
            scoreboard.getObjective(objective).unregister();
        }
        this.objective = scoreboard.registerNewObjective(objective, criteria, Component.text(displayName), renderType);
        this.objective.setDisplaySlot(displaySlot);
        // This runs inside the constructor, before any subclass field initializers, so
        // implementations can rely only on the state set up above.
        createScoreboard();
    }

    public abstract void createScoreboard();

    public void setDisplayName(String displayName) {
        objective.setDisplayName(displayName);
    }

    public void setScore(int score, String content) {
        objective.getScore(content).setScore(score);
    }

    /**
     * Clears the entry from every objective on the scoreboard, not only this one.
     */
    public void removeScore(String content) {
        scoreboard.resetScores(content);
    }

    public MysticPlayer getPlayer() {
        return player;
    }

    public Objective getObjective() {
        return objective;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }
}
