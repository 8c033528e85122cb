// Stand-in for net.minecraft.world.level.block.state.BlockBehaviour (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.flag.FeatureElement;
import java.util.function.*;

public abstract class BlockBehaviour implements FeatureElement {
    protected BlockBehaviour() {}
    public float m_5880_(BlockState a0, Player a1, BlockGetter a2, BlockPos a3) { return 0; }
    public void m_6810_(BlockState a0, Level a1, BlockPos a2, BlockState a3, boolean a4) {}
    public void m_6861_(BlockState a0, Level a1, BlockPos a2, Block a3, BlockPos a4, boolean a5) {}
    public boolean m_7420_(BlockState a0, BlockGetter a1, BlockPos a2) { return false; }
    public int m_7753_(BlockState a0, BlockGetter a1, BlockPos a2) { return 0; }
    public VoxelShape m_5939_(BlockState a0, BlockGetter a1, BlockPos a2, CollisionContext a3) { return null; }
    public VoxelShape m_5940_(BlockState a0, BlockGetter a1, BlockPos a2, CollisionContext a3) { return null; }
    public BlockState m_6843_(BlockState a0, Rotation a1) { return null; }
    public boolean m_6864_(BlockState a0, BlockPlaceContext a1) { return false; }
    public BlockState m_6943_(BlockState a0, Mirror a1) { return null; }
    public RenderShape m_7514_(BlockState a0) { return null; }
    public void m_7892_(BlockState a0, Level a1, BlockPos a2, Entity a3) {}
    public boolean m_7898_(BlockState a0, LevelReader a1, BlockPos a2) { return false; }
    public static abstract class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase() {}
        public float m_60625_(Player a0, BlockGetter a1, BlockPos a2) { return 0; }
        public boolean m_60713_(Block a0) { return false; }
        public BlockState m_60717_(Rotation a0) { return null; }
        public Block m_60734_() { return null; }
        public int m_60739_(BlockGetter a0, BlockPos a1) { return 0; }
        public boolean m_60795_() { return false; }
        public RenderShape m_60799_() { return null; }
        public float m_60800_(BlockGetter a0, BlockPos a1) { return 0; }
        public boolean m_60804_(BlockGetter a0, BlockPos a1) { return false; }
        public boolean m_60838_(BlockGetter a0, BlockPos a1) { return false; }
    }
    public static class Properties {
        protected Properties() {}
        public BlockBehaviour.Properties m_278166_(PushReaction a0) { return null; }
        public BlockBehaviour.Properties m_280606_() { return null; }
        public BlockBehaviour.Properties m_284180_(MapColor a0) { return null; }
        public static BlockBehaviour.Properties m_284310_() { return null; }
        public BlockBehaviour.Properties m_60913_(float a0, float a1) { return null; }
        public BlockBehaviour.Properties m_60918_(SoundType a0) { return null; }
        public BlockBehaviour.Properties m_60922_(BlockBehaviour.StateArgumentPredicate<EntityType<?>> a0) { return null; }
        public BlockBehaviour.Properties m_60924_(BlockBehaviour.StatePredicate a0) { return null; }
        public BlockBehaviour.Properties m_60953_(ToIntFunction<BlockState> a0) { return null; }
        public BlockBehaviour.Properties m_60955_() { return null; }
        public BlockBehaviour.Properties m_60960_(BlockBehaviour.StatePredicate a0) { return null; }
        public BlockBehaviour.Properties m_60971_(BlockBehaviour.StatePredicate a0) { return null; }
        public BlockBehaviour.Properties m_60978_(float a0) { return null; }
        public BlockBehaviour.Properties m_60988_() { return null; }
        public BlockBehaviour.Properties m_60999_() { return null; }
    }
    public interface StatePredicate {
        boolean m_61035_(BlockState a0, BlockGetter a1, BlockPos a2);
    }
    public interface StateArgumentPredicate<A> {
        boolean m_61030_(BlockState a0, BlockGetter a1, BlockPos a2, A a3);
    }
}
