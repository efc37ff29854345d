/*
 * Stacks Hologram lines downward from a top location. The first line sits at the location and each
 * later line goes 0.28 blocks lower. destroyAll removes every spawned entity.
 */
package net.evnoren.api.hologram;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.Location;

public class HologramBuilder {

    private final Location location;
    private final List<Hologram> holograms;

    public HologramBuilder(Location location) {
        this.location = location;
        holograms = new ArrayList<>();
    }

    public HologramBuilder addLine(String line) {
        // Each offset comes from the current count. For example, the third line is placed 0.56
        // below the top. clone keeps the stored location unchanged.
        holograms.add(new Hologram(location.clone().subtract(0, 0.28 * holograms.size(), 0), line));
        return this;
    }

    public void forEach(Consumer<Hologram> hologramConsumer) {
        holograms.forEach(hologramConsumer);
    }

    public Location getLocation() {
        return location;
    }

    /**
     * The list is not cleared, so later addLine calls continue the spacing from the old count.
     */
    public void destroyAll() {
        for (Hologram hologram : holograms) {
            hologram.destroy();
        }
    }
}
