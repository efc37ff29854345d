// Stand-in for the Paper server API (not the real Paper): an objective and the scores of its entries.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

import net.kyori.adventure.text.Component;

public class Objective {

    private final Scoreboard scoreboard;
    private final String name;
    final Map<String, Integer> scores = new HashMap<>();
    private Component displayName;
    private DisplaySlot displaySlot;

    Objective(Scoreboard scoreboard, String name, Component displayName) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.displayName = displayName;
    }

    public Component displayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = Component.text(displayName);
    }

    public DisplaySlot getDisplaySlot() {
        return displaySlot;
    }

    /** A slot shows one objective: the one that had it loses it. */
    public void setDisplaySlot(DisplaySlot slot) {
        scoreboard.objectives.values().stream().filter(objective -> objective.displaySlot == slot).forEach(objective -> objective.displaySlot = null);
        this.displaySlot = slot;
    }

    public Score getScore(String entry) {
        return new Score(this, entry);
    }

    public void unregister() {
        // Calls on this objective still work afterwards; Bukkit throws IllegalStateException.
        scoreboard.objectives.remove(name);
    }
}
