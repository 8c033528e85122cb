// Stand-in for net.minecraft.client.color.block.BlockColor (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.color.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.BlockAndTintGetter;

@FunctionalInterface
public interface BlockColor {
    int m_92566_(BlockState a0, BlockAndTintGetter a1, BlockPos a2, int a3);
}
