// Stand-in for net.minecraft.world.phys.HitResult (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.phys;

import com.mojang.datafixers.types.Type;

public abstract class HitResult {
    protected HitResult() {}
    public Vec3 m_82450_() { return null; }
    public enum Type {
        BLOCK, MISS;
    }
}
