// Stand-in for the Paper server API (not the real Paper): a scoreboard with its teams and objectives.
package org.bukkit.scoreboard;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.kyori.adventure.text.Component;

public class Scoreboard {

    private final Map<String, Team> teams = new LinkedHashMap<>();
    final Map<String, Objective> objectives = new LinkedHashMap<>();

    public Team getTeam(String name) {
        return teams.get(name);
    }

    public Team registerNewTeam(String name) {
        // A taken name simply replaces the old team here, while Paper throws
        // IllegalArgumentException.
        Team team = new Team(this);
        teams.put(name, team);
        return team;
    }

    Collection<Team> getTeams() {
        return teams.values();
    }

    public Objective getObjective(String name) {
        return objectives.get(name);
    }

    public Objective getObjective(DisplaySlot slot) {
        return objectives.values().stream().filter(objective -> objective.getDisplaySlot() == slot).findFirst().orElse(null);
    }

    public Set<Objective> getObjectives() {
        return new HashSet<>(objectives.values());
    }

    public Objective registerNewObjective(String name, String criteria, Component displayName) {
        return registerNewObjective(name, criteria, displayName, RenderType.INTEGER);
    }

    /**
     * The criteria and renderType arguments are ignored in this stub.
     */
    public Objective registerNewObjective(String name, String criteria, Component displayName, RenderType renderType) {
        if (objectives.containsKey(name))
            throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        Objective objective = new Objective(this, name, displayName);
        objectives.put(name, objective);
        return objective;
    }

    public void resetScores(String entry) {
        objectives.values().forEach(objective -> objective.getScore(entry).reset());
    }
}
