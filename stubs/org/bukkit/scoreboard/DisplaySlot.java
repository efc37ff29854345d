// Stand-in for the Paper server API (not the real Paper): where an objective is shown.
package org.bukkit.scoreboard;

public enum DisplaySlot {
    SIDEBAR, PLAYER_LIST, BELOW_NAME
}
