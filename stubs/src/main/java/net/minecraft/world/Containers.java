// Stand-in for net.minecraft.world.Containers (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Containers {
    protected Containers() {}
    public static void m_19002_(Level a0, BlockPos a1, Container a2) {}
}
