// Stand-in for net.minecraft.world.level.ClipContext (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.level.block.Block;

public class ClipContext {
    protected ClipContext() {}
    public ClipContext(Vec3 a0, Vec3 a1, ClipContext.Block a2, ClipContext.Fluid a3, Entity a4) {}
    public enum Fluid {
        NONE;
    }
    public enum Block {
        COLLIDER;
    }
}
