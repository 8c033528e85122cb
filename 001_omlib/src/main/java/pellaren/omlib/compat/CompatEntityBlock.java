/*
 * Entity block base in which each vanilla override takes the superclass result and passes it
 * through a protected hook: m_7753_ goes through lightAbsorbed, m_7420_ through skylightPropagates
 * and m_7397_ through pickItem. By default each hook returns that result unchanged, so a subclass
 * overrides only the hooks it needs. Subclasses get a BlockCodec from one of the codecOf helpers
 * and pass it to the constructor.
 */
package pellaren.omlib.compat;

import com.mojang.serialization.Codec;

import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Entity block base that keeps vanilla behaviour but exposes overridable hooks
 * for neighbour updates, absorbed light, sky-light propagation and item picking.
 */
public abstract class CompatEntityBlock extends BaseEntityBlock {
    private final BlockCodec<?> blockCodec;

    protected CompatEntityBlock(BlockCodec<?> blockCodec, BlockBehaviour.Properties properties) {
        super(properties);
        this.blockCodec = blockCodec;
    }

    protected static <T extends BaseEntityBlock> BlockCodec<T> codecOf(Function<BlockBehaviour.Properties, T> factory) {
        return new BlockCodec<>();
    }

    protected static <T extends BaseEntityBlock, A> BlockCodec<T> codecOf(String name, Codec<A> field,
            Function<T, A> getter, BiFunction<A, BlockBehaviour.Properties, T> factory) {
        return new BlockCodec<>();
    }

    /**
     * Receives the stack that vanilla would pick, so an override can change it or replace it.
     * Returning the argument keeps the vanilla result.
     */
    protected ItemStack pickItem(BlockGetter level, BlockPos pos, ItemStack picked) {
        return picked;
    }

    protected void onNeighborChanged(BlockState state, Level level, BlockPos pos, @Nullable BlockPos neighbourPos) {
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighbourBlock, BlockPos neighbourPos,
            boolean movedByPiston) {
        // Super runs first, so the vanilla neighbour reaction has finished before the subclass
        // sees the update through onNeighborChanged.
        super.m_6861_(state, level, pos, neighbourBlock, neighbourPos, movedByPiston);
        onNeighborChanged(state, level, pos, neighbourPos);
    }

    /**
     * vanilla is the value the superclass computed from state, level and position. Only the state
     * is passed on, so an override can decide from the state alone.
     */
    protected int lightAbsorbed(BlockState state, int vanilla) {
        return vanilla;
    }

    /**
     * Works the same way as lightAbsorbed: an override receives the superclass answer and may keep
     * it or change it, based only on the state.
     */
    protected boolean skylightPropagates(BlockState state, boolean vanilla) {
        return vanilla;
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
        return lightAbsorbed(state, super.m_7753_(state, level, pos));
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return skylightPropagates(state, super.m_7420_(state, level, pos));
    }

    @Override
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        return pickItem(level, pos, super.m_7397_(level, pos, state));
    }
}
