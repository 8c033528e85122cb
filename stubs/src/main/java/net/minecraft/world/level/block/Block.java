// Stand-in for net.minecraft.world.level.block.Block (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.item.context.BlockPlaceContext;

public class Block extends BlockBehaviour implements ItemLike {
  public final StateDefinition<Block,BlockState> f_49792_ = null;
    protected Block() {}
    public Block(BlockBehaviour.Properties a0) {}
    public void m_214162_(BlockState a0, Level a1, BlockPos a2, RandomSource a3) {}
    public static VoxelShape m_49796_(double a0, double a1, double a2, double a3, double a4, double a5) { return null; }
    public MutableComponent m_49954_() { return null; }
    protected void m_49959_(BlockState a0) {}
    public BlockState m_49966_() { return null; }
    public Item m_5456_() { return null; }
    public void m_6402_(Level a0, BlockPos a1, BlockState a2, LivingEntity a3, ItemStack a4) {}
    public ItemStack m_7397_(BlockGetter a0, BlockPos a1, BlockState a2) { return null; }
    public String m_7705_() { return null; }
    protected void m_7926_(StateDefinition.Builder<Block,BlockState> a0) {}
    public BlockState m_5573_(BlockPlaceContext a0) { return null; }
    public float m_7325_() { return 0; }
}
