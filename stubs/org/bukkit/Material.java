// Stand-in for the Paper server API (not the real Paper): item types.
package org.bukkit;

public enum Material {
    AIR, STONE, DIAMOND, PLAYER_HEAD
}
