// Stand-in for the Paper server API (not the real Paper): a world, keeping its entities and the particles spawned in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {

    public record SpawnedParticle(Particle particle, Location location, int count) {
    }

    private final List<Entity> entities = new ArrayList<>();
    private final List<SpawnedParticle> particles = new ArrayList<>();

    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = type == EntityType.ARMOR_STAND ? new ArmorStand(location) : new Entity(location);
        entities.add(entity);
        return entity;
    }

    /** The live list of the entities in this world. */
    public List<Entity> getEntities() {
        // Bukkit returns a copy; this stub hands out its own list.
        return entities;
    }

    public void spawnParticle(Particle particle, Location location, int count) {
        particles.add(new SpawnedParticle(particle, location.clone(), count));
    }

    public List<SpawnedParticle> getSpawnedParticles() {
        return particles;
    }
}
