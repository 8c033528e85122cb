// Stand-in for net.minecraft.world.phys.shapes.EntityCollisionContext (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

/** A shape query on behalf of an entity (or of none). */
public class EntityCollisionContext implements CollisionContext {
    static final CollisionContext EMPTY = new EntityCollisionContext(null);
    private final Entity entity;

    protected EntityCollisionContext(Entity entity) {
        this.entity = entity;
    }

    /** getEntity() */
    public Entity m_193113_() { return entity; }
}
