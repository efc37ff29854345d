// Stand-in for the Paper server API (not the real Paper): sounds (none is needed yet).
package org.bukkit;

public enum Sound {
}
