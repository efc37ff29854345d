/*
 * Wraps one particle type, a location and a count, and spawns them in that location's world when
 * spawn is called.
 */
package net.evnoren.api.builder.particle;

import org.bukkit.Location;
import org.bukkit.Particle;

public class ParticleBuilder {

    private final Particle particle;
    /**
     * Stays 0 unless setAmount is called before spawn.
     */
    private int amount;
    private final Location location;

    public ParticleBuilder(Location location, Particle particle) {
        this.particle = particle;
        this.location = location;
    }

    public ParticleBuilder setAmount(int amount) {
        this.amount = amount;
        return this;
    }

    public void spawn() {
        location.getWorld().spawnParticle(particle, location, amount);
    }
}
