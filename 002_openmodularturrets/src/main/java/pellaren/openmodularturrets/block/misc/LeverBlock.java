/*
 * Defines a lever block that must sit horizontally beside a tier-one turret base, with FACING
 * pointing at that base. Placement tries the sides in SEARCH_ORDER and takes the first with such a
 * base. m_7898_ re-checks the base along FACING, and when m_5776_ is false a failed check on a
 * neighbour change removes the lever via m_46961_. A main-hand use on a lever that is not turning
 * inserts a fixed amount of energy into the base, fires the turn block event on the
 * LeverBlockEntity and plays the wind-up sound. The ticker calls LeverBlockEntity.tick on both
 * sides.
 */
package pellaren.openmodularturrets.block.misc;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import pellaren.omlib.block.InteractiveBlock;
import pellaren.omlib.compat.BlockCodec;
import pellaren.omlib.compat.CompatEntityBlock;
import pellaren.omlib.compat.block.BlockCompat;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.blockentity.misc.LeverBlockEntity;
import pellaren.openmodularturrets.registry.ModBlockEntities;
import pellaren.openmodularturrets.registry.ModSounds;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LeverBlock extends CompatEntityBlock implements InteractiveBlock {

    public static final EnumProperty<Direction> FACING = BlockStateProperties.f_61374_;

    /**
     * Energy inserted into the adjacent base by each accepted use, with insert's second argument
     * false.
     */
    private static final long ENERGY_PER_TURN = 50;
    /**
     * A cube inset 1.6 sixteenths on every side, so it spans 12.8 of the 16 along each axis.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(1.6, 1.6, 1.6, 14.4, 14.4, 14.4);

    /** Horizontal sides checked, in order, for a tier-one base when the lever is placed. */
    private static final Direction[] SEARCH_ORDER = {Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST};

    private static final BlockCodec<LeverBlock> CODEC = codecOf(LeverBlock::new);

    public LeverBlock(BlockBehaviour.Properties properties) {
        super(CODEC, properties);
        // The SOUTH default only shows before placement; m_5573_ always sets FACING to the side
        // where a base was found.
        m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.SOUTH));
    }

    public static BlockBehaviour.Properties createProperties() {
        return BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60918_(SoundType.f_56742_)
                .m_60913_(2.0F, 15.0F).m_60955_();
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    @NotNull
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    @NotNull
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    @NotNull
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    @NotNull
    public RenderShape m_7514_(BlockState state) {
        return BlockCompat.entityRenderShape();
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new LeverBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
                                                                  BlockEntityType<T> type) {
        // Unlike the generator, there is no m_5776_ check, so tick runs on both sides whenever the
        // type matches ModBlockEntities.LEVER.
        return m_152132_(type, ModBlockEntities.LEVER,
                (tickerLevel, tickerPos, tickerState, tickerEntity) ->
                        LeverBlockEntity.tick(tickerLevel, tickerPos, tickerState, (LeverBlockEntity) tickerEntity));
    }

    @Nullable
    private static TurretBaseBlockEntity tierOneBase(BlockGetter level, BlockPos pos) {
        if (level.m_7702_(pos) instanceof TurretBaseBlockEntity base && base.getTier() == 1) {
            return base;
        }
        return null;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // With tier-one bases both west and east, WEST wins because it comes before EAST; with
        // none, null cancels the placement.
        for (Direction direction : SEARCH_ORDER) {
            if (tierOneBase(context.m_43725_(), context.m_8083_().m_121945_(direction)) != null) {
                return m_49966_().m_61124_(FACING, direction);
            }
        }
        return null;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Only the side FACING points to is checked, so a base on another side does not keep the
        // lever in place.
        return tierOneBase(level, pos.m_121945_(state.m_61143_(FACING))) != null;
    }

    @Override
    protected void onNeighborChanged(BlockState state, Level level, BlockPos pos, @Nullable BlockPos neighbourPos) {
        // When m_5776_ is false and the base along FACING is gone or no longer tier one, the lever
        // is removed via m_46961_ with true.
        if (!level.m_5776_() && !m_7898_(state, level, pos)) {
            level.m_46961_(pos, true);
        }
    }

    @Override
    public InteractionResult onUse(BlockState state, Level level, BlockPos pos,
                                   Player player, InteractionHand hand, BlockHitResult hit) {
        // Only the main hand acts, so one click does not trigger a turn twice.
        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResult.PASS;
        }
        // The isTurning check means a use during a turn does nothing, so energy is added at most
        // once per turn.
        if (!level.m_5776_() && level.m_7702_(pos) instanceof LeverBlockEntity lever && !lever.isTurning()) {
            // The base is looked up again along FACING; if it is missing, no energy, event or
            // sound happens, yet the method still reports success.
            TurretBaseBlockEntity base = tierOneBase(level, pos.m_121945_(state.m_61143_(FACING)));
            if (base != null) {
                base.getLogic().getEnergy().insert(ENERGY_PER_TURN, false);
                // Block event 1 starts the lever's turn.
                level.m_7696_(pos, this, LeverBlockEntity.EVENT_TURN, 0);
                level.m_5594_(null, pos, ModSounds.WINDUP, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
        }
        return BlockCompat.sidedSuccess(level.m_5776_());
    }

}
