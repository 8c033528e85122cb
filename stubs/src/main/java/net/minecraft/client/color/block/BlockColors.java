// Stand-in for net.minecraft.client.color.block.BlockColors (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.color.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.BlockAndTintGetter;

public class BlockColors {
    protected BlockColors() {}
    public int m_92577_(BlockState a0, BlockAndTintGetter a1, BlockPos a2, int a3) { return 0; }
}
