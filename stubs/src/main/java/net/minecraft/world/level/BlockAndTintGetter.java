// Stand-in for net.minecraft.world.level.BlockAndTintGetter (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface BlockAndTintGetter extends BlockGetter {
    default boolean m_45527_(BlockPos a0) { return false; }
}
