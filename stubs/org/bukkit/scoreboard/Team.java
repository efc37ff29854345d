// Stand-in for the Paper server API (not the real Paper): a team of entries; an entry stands in one team of its scoreboard at a time.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

public class Team {

    private final Scoreboard scoreboard;
    private final Set<String> entries = new HashSet<>();
    private Component prefix = Component.empty();
    private NamedTextColor color;

    Team(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public void addEntry(String entry) {
        scoreboard.getTeams().forEach(team -> team.entries.remove(entry));
        entries.add(entry);
    }

    public boolean hasEntry(String entry) {
        return entries.contains(entry);
    }

    public Component prefix() {
        return prefix;
    }

    public void prefix(Component prefix) {
        this.prefix = prefix;
    }

    public NamedTextColor color() {
        return color;
    }

    public void color(NamedTextColor color) {
        this.color = color;
    }
}
