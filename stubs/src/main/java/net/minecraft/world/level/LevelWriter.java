// Stand-in for net.minecraft.world.level.LevelWriter (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

public interface LevelWriter {
    default boolean m_46961_(BlockPos a0, boolean a1) { return false; }
    default boolean m_7967_(Entity a0) { return false; }
}
