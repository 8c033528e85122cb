// Stand-in for net.minecraft.world.item.context.BlockPlaceContext (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
    protected BlockPlaceContext() {}
    public BlockPlaceContext(Player a0, InteractionHand a1, ItemStack a2, BlockHitResult a3) {}
    public boolean m_7059_() { return false; }
    public BlockPos m_8083_() { return null; }
    public Direction m_8125_() { return null; }
}
