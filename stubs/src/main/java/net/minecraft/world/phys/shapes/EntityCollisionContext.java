// Stand-in for net.minecraft.world.phys.shapes.EntityCollisionContext (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public class EntityCollisionContext implements CollisionContext {
    protected EntityCollisionContext() {}
    public Entity m_193113_() { return null; }
}
