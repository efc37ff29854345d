// Stand-in for the Paper server API (not the real Paper): particle types.
package org.bukkit;

public enum Particle {
    FLAME, HEART
}
