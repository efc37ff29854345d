/*
 * Gives subclasses shared access to a player's scoreboard so they can build and refresh several
 * objectives on it. The constructor makes sure the player has a scoreboard, then calls
 * createScoreboard. update is left to subclasses to define, and nothing here calls it.
 */
package net.evnoren.api.builder.scoreboard;

import java.util.Set;

import net.kyori.adventure.text.Component;
import net.evnoren.api.entity.MysticPlayer;

import org.bukkit.Bukkit;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public abstract class ScoreboardEditor {

    private final MysticPlayer player;
    private final Scoreboard scoreboard;

    public ScoreboardEditor(MysticPlayer player) {
        this.player = player;

        if (player.getScoreboard() == null) {
            player.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
        }
        this.scoreboard = player.getScoreboard();

        // Runs before subclass field initializers, so createScoreboard can use only what this
        // class set up.
        createScoreboard();
    }

    public Set<Objective> getObjectives() {
        return scoreboard.getObjectives();
    }

    public Objective getObjectiveByName(String name) {
        return scoreboard.getObjective(name);
    }

    public Objective getObjectiveByDisplaySlot(DisplaySlot displaySlot) {
        return scoreboard.getObjective(displaySlot);
    }

    /**
     * Replaces any objective with the same name. If a NullPointerException is thrown, the trace is
     * printed and null is returned, so callers must check the result.
     */
    public Objective registerNewObjective(String name, String criteria, String displayName) {
        try {
            if (scoreboard.getObjective(name) != null) {
                scoreboard.getObjective(name).unregister();
            }
            return scoreboard.registerNewObjective(name, criteria, Component.text(displayName));
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    public abstract void createScoreboard();

    public abstract void update();

    public MysticPlayer getPlayer() {
        return player;
    }

    public void setScore(int score, Objective objective, String content) {
        objective.getScore(content).setScore(score);
    }

    /**
     * Resets the entry across all objectives on the scoreboard.
     */
    public void removeScore(String content) {
        scoreboard.resetScores(content);
    }
}
