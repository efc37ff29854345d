// Stand-in for the Paper server API (not the real Paper): how an objective's scores are shown.
package org.bukkit.scoreboard;

public enum RenderType {
    INTEGER, HEARTS
}
