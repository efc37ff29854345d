// Stand-in for the Paper server API (not the real Paper): entity types.
package org.bukkit.entity;

public enum EntityType {
    ARMOR_STAND, ZOMBIE
}
