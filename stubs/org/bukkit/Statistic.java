// Stand-in for the Paper server API (not the real Paper): statistics.
package org.bukkit;

public enum Statistic {
    JUMP, MINE_BLOCK, KILL_ENTITY
}
