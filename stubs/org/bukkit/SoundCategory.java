// Stand-in for the Paper server API (not the real Paper): sound categories (none is needed yet).
package org.bukkit;

public enum SoundCategory {
}
