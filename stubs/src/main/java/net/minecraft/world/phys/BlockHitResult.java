// Stand-in for net.minecraft.world.phys.BlockHitResult (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import com.mojang.datafixers.types.Type;

public class BlockHitResult extends HitResult {
    protected BlockHitResult() {}
    public HitResult.Type m_6662_() { return null; }
    public BlockPos m_82425_() { return null; }
    public Direction m_82434_() { return null; }
}
