// Stand-in for net.minecraft.world.phys.HitResult (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.phys;

/** Where a ray trace ended, and what it hit. */
public abstract class HitResult {
    protected final Vec3 location;

    protected HitResult(Vec3 location) {
        this.location = location;
    }

    /** getLocation() */
    public Vec3 m_82450_() { return location; }

    /** getType() */
    public abstract HitResult.Type m_6662_();

    public enum Type {
        MISS, BLOCK, ENTITY;
    }
}
