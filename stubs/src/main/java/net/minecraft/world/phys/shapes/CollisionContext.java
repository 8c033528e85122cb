// Stand-in for net.minecraft.world.phys.shapes.CollisionContext (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

/** Who a shape is asked for. */
public interface CollisionContext {
    /** empty() */
    static CollisionContext m_82749_() { return EntityCollisionContext.EMPTY; }

    /** of(entity) */
    static CollisionContext m_82750_(Entity entity) { return new EntityCollisionContext(entity); }
}
