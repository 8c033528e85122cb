/*
 * Defines the generator block: a placed block with FACING and LIT state whose behaviour runs
 * through a GeneratorBlockEntity. When m_5776_ is false, the level gets a ticker that calls
 * GeneratorBlockEntity.serverTick, and neighbour changes are forwarded to the block entity. A
 * main-hand use without m_6144_ opens a GeneratorMenu bound to that entity. Removal hands off to
 * CompatBlockEntity.handleRemove before the superclass runs. In this file LIT is only read, for
 * the per-state value in createProperties and for the sound and particles drawn while it is set.
 */
package pellaren.openmodularturrets.block.misc;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

import pellaren.omlib.block.InteractiveBlock;
import pellaren.omlib.compat.BlockCodec;
import pellaren.omlib.compat.CompatBlockEntity;
import pellaren.omlib.compat.CompatEntityBlock;
import pellaren.omlib.compat.MenuCompat;
import pellaren.omlib.compat.block.BlockCompat;
import pellaren.openmodularturrets.blockentity.misc.GeneratorBlockEntity;
import pellaren.openmodularturrets.menu.GeneratorMenu;
import pellaren.openmodularturrets.registry.ModBlockEntities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GeneratorBlock extends CompatEntityBlock implements InteractiveBlock {

    public static final EnumProperty<Direction> FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;

    /**
     * Built from the Properties constructor and passed to super, so the codec and the constructor
     * must keep the same signature.
     */
    private static final BlockCodec<GeneratorBlock> CODEC = codecOf(GeneratorBlock::new);

    public GeneratorBlock(BlockBehaviour.Properties properties) {
        super(CODEC, properties);
        // New states start facing NORTH and unlit; m_5573_ builds on this default, so a freshly
        // placed generator is always unlit.
        m_49959_(f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(LIT, false));
    }

    /**
     * The lambda gives a per-state value of 13 while LIT is set and 0 otherwise, so that value
     * follows LIT with no extra code.
     */
    public static BlockBehaviour.Properties createProperties() {
        return BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_)
                .m_60978_(3.5F).m_60999_()
                .m_60953_(state -> state.m_61143_(LIT) ? 13 : 0);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here for the m_61124_ and m_61143_ calls on FACING
        // and LIT elsewhere in the class to have a value to work on.
        builder.m_61104_(FACING, LIT);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Only FACING is taken from the placement context, as m_122424_ of its m_8125_ direction;
        // LIT keeps the default false.
        return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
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
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new GeneratorBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
                                                                  BlockEntityType<T> type) {
        // No ticker is returned when m_5776_ is true; otherwise m_152132_ attaches the lambda only
        // if the type matches ModBlockEntities.GENERATOR, which makes the cast to
        // GeneratorBlockEntity hold.
        return level.m_5776_() ? null
                : m_152132_(type, ModBlockEntities.GENERATOR,
                        (tickerLevel, tickerPos, tickerState, tickerEntity) ->
                                GeneratorBlockEntity.serverTick(tickerLevel, tickerPos, tickerState,
                                        (GeneratorBlockEntity) tickerEntity));
    }

    @Override
    protected void onNeighborChanged(BlockState state, Level level, BlockPos pos, @Nullable BlockPos neighbourPos) {
        // The instanceof check skips the call when the entity at pos is missing or of another
        // type.
        if (!level.m_5776_() && level.m_7702_(pos) instanceof GeneratorBlockEntity generator) {
            generator.onNeighbourChanged();
        }
    }

    @Override
    public InteractionResult onUse(BlockState state, Level level, BlockPos pos,
                                   Player player, InteractionHand hand, BlockHitResult hit) {
        // Off-hand uses and uses while m_6144_ is true return PASS, so the menu opens at most once
        // per click and other handling can run.
        if (hand != InteractionHand.MAIN_HAND || player.m_6144_()) {
            return InteractionResult.PASS;
        }
        // The menu opens only when m_5776_ is false, the player is a ServerPlayer and the entity
        // at pos is a generator; its title is the translatable text for m_7705_.
        if (!level.m_5776_() && player instanceof ServerPlayer serverPlayer
                && level.m_7702_(pos) instanceof GeneratorBlockEntity generator) {
            MenuCompat.open(serverPlayer, Component.m_237115_(m_7705_()), pos,
                    (containerId, inventory, menuPlayer) ->
                            GeneratorMenu.server(containerId, inventory, generator));
        }
        // The sided result is returned even when no menu was opened, for example when the block
        // entity is absent.
        return BlockCompat.sidedSuccess(level.m_5776_());
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // handleRemove gets the old and new states before the superclass removal runs.
        CompatBlockEntity.handleRemove(state, level, pos, newState);
        super.m_6810_(state, level, pos, newState, movedByPiston);
    }

    /**
     * Furnace-style sound and particle effect, only while lit.
     */
    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (!state.m_61143_(LIT)) return;
        double x = pos.m_123341_() + 0.5;
        // y lands in [0.3, 0.7) above the block's base, so particles rise from the middle of the
        // face.
        double y = pos.m_123342_() + 0.3 + random.m_188500_() * 0.4;
        double z = pos.m_123343_() + 0.5;
        // A random draw below 0.1 plays the sound, about one call in ten, at the block's base
        // height.
        if (random.m_188500_() < 0.1) {
            level.m_7785_(x, pos.m_123342_(), z, SoundEvents.f_11907_,
                    SoundSource.BLOCKS, 1.0F, 1.0F, false);
        }
        Direction facing = state.m_61143_(FACING);
        // off lies in [-0.3, 0.3) and spreads particles along the face.
        double off = random.m_188500_() * 0.6 - 0.3;
        // On the X axis the particle is pushed 0.52 from the centre, just past the face at 0.5;
        // for example, when m_122429_ is 1, x + xOff is pos.x + 1.02, and z + zOff gets the random
        // spread.
        double xOff = facing.m_122434_() == Direction.Axis.X ? facing.m_122429_() * 0.52 : off;
        // When FACING's axis is neither X nor Z, both offsets take the same off value.
        double zOff = facing.m_122434_() == Direction.Axis.Z ? facing.m_122431_() * 0.52 : off;
        level.m_7106_(ParticleTypes.f_123762_, x + xOff, y, z + zOff, 0, 0, 0);
        level.m_7106_(ParticleTypes.f_123744_, x + xOff, y, z + zOff, 0, 0, 0);
    }

}
