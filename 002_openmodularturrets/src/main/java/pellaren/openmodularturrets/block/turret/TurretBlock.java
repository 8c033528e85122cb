package pellaren.openmodularturrets.block.turret;

import com.mojang.serialization.Codec;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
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
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import pellaren.omlib.block.ClaimLink;
import pellaren.omlib.block.UnownedMarker;
import pellaren.omlib.compat.BlockCodec;
import pellaren.omlib.compat.CompatEntityBlock;
import pellaren.omlib.compat.block.BlockCompat;
import pellaren.omlib.core.world.Face;
import pellaren.omlib.security.PlayerAdapter;
import pellaren.openmodularturrets.api.TurretDefinition;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.blockentity.turret.TurretBlockEntity;
import pellaren.openmodularturrets.config.ConfigLogicSettings;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.base.TurretPlacement;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModBlockEntities;
import pellaren.openmodularturrets.registry.TurretRegistry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A turret head that attaches to one face of a turret base.
 *
 * The face it sits on is its {@code facing} property; the base it belongs to sits directly behind
 * it, opposite to that direction.
 */
public class TurretBlock extends CompatEntityBlock implements ClaimLink {
    /**
     * The facing points away from the base, so the base is always at pos offset by the opposite of
     * FACING; every base lookup in this class depends on that.
     */
    public static final EnumProperty<Direction> FACING = BlockStateProperties.f_61372_;
    /**
     * A concealed turret has no collision box and shows no unowned marker; this property only
     * holds the flag.
     */
    public static final BooleanProperty CONCEALED = BooleanProperty.m_61465_("concealed");
    /**
     * The box runs from 3.2 to 12.8 pixels on each axis, a 9.6-pixel cube centred in the block.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(3.2, 3.2, 3.2, 12.8, 12.8, 12.8);

    /** Hardness used when turrets are configured as breakable. */
    private static final float BREAKABLE_HARDNESS = 3.0F;

    /**
     * The codec stores only the turret type id; an id that TurretType.byId does not know throws
     * while decoding instead of producing a block with no type.
     */
    private static final BlockCodec<TurretBlock> CODEC = codecOf("turret",
            Codec.STRING.xmap(id -> TurretType.byId(id).orElseThrow(), TurretType::getId),
            TurretBlock::getTurretType,
            TurretBlock::new);

    private final TurretType turretType;

    public TurretBlock(final TurretType turretType, final BlockBehaviour.Properties properties) {
        super(CODEC, properties);
        this.turretType = turretType;
        // The default state faces UP and is not concealed; placement overrides FACING through
        // getStateForPlacement.
        m_49959_(f_49792_.m_61090_()
                .m_61124_(FACING, Direction.UP)
                .m_61124_(CONCEALED, false));
    }

    public static BlockBehaviour.Properties createProperties() {
        return BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283906_)
                .m_60918_(SoundType.f_56742_)
                .m_60999_()
                .m_60913_(OMTConfig.get().turrets.turretBreakable ? BREAKABLE_HARDNESS : -1.0F, 6000000.0F)
                .m_60955_()
                .m_278166_(PushReaction.BLOCK)
                .m_60922_((state, level, pos, entityType) -> false)
                .m_60960_((state, level, pos) -> false)
                .m_60971_((state, level, pos) -> false);
    }

    public TurretType getTurretType() {
        return turretType;
    }

    @Override
    protected void m_7926_(final StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, CONCEALED);
    }

    @Override
    public @NotNull BlockState m_6843_(final BlockState state, final Rotation rotation) {
        // Only FACING turns, so a rotated turret keeps pointing away from its base as long as the
        // base is rotated with it.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public @NotNull BlockState m_6943_(final BlockState state, final Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public @NotNull VoxelShape m_5940_(final BlockState state, final BlockGetter level, final BlockPos pos,
            final CollisionContext context) {
        // Concealed turrets return an empty shape, so nothing can collide with them or aim at them
        // through the outline.
        return state.m_61143_(CONCEALED) ? Shapes.m_83040_() : SHAPE;
    }

    @Override
    public @NotNull RenderShape m_7514_(final BlockState state) {
        return BlockCompat.entityRenderShape();
    }

    @Override
    public BlockEntity m_142194_(final BlockPos pos, final BlockState state) {
        return new TurretBlockEntity(pos, state);
    }

    @Override
    public @Nullable <T extends BlockEntity> BlockEntityTicker<T> m_142354_(final Level level,
            final BlockState state,
            final BlockEntityType<T> type) {
        // The ticker is chosen once by side; the cast is valid because m_152132_ only returns a
        // ticker when the type matches TURRET.
        return m_152132_(type, ModBlockEntities.TURRET,
                level.m_5776_()
                ? (levelIn, blockPos, blockState, entity) -> TurretBlockEntity.clientTick(levelIn, blockPos,
                        blockState, (TurretBlockEntity) entity)
                : (levelIn, blockPos, blockState, entity) -> TurretBlockEntity.serverTick(levelIn, blockPos,
                        blockState, (TurretBlockEntity) entity));
    }

    @Override
    public @Nullable BlockState m_5573_(final BlockPlaceContext context) {
        final Level level = context.m_43725_();
        final BlockPos pos = context.m_8083_();

        // Prefer the face the player actually clicked; fall back to any face that can take the
        // turret, so a turret placed against the side of a base does not need pixel-perfect aim.
        final Direction clicked = context.m_43719_();
        final Player player = context.m_43723_();
        // The clicked face is tried first, so a click on a base face normally attaches the turret
        // to that face.
        if (canAttachTo(level, pos, clicked, player)) {
            return m_49966_().m_61124_(FACING, clicked);
        }
        // This fallback tries every direction in Direction.values() order and takes the first that
        // is allowed, so when several bases are adjacent the chosen one depends on that order. The
        // facing it uses is the opposite of the loop direction.
        for (final Direction direction : Direction.values()) {
            if (canAttachTo(level, pos, direction.m_122424_(), player)) {
                return m_49966_().m_61124_(FACING, direction.m_122424_());
            }
        }
        // Returning null cancels placement when no adjacent base accepts the turret.
        return null;
    }

    /**
     * Whether {@link #attachResult} allows the turret to attach.
     */
    private boolean canAttachTo(final Level level, final BlockPos pos, final Direction facing,
            @Nullable final Player player) {
        final TurretPlacement.Result result = attachResult(level, pos, facing, player);
        // A null result means no base, and it counts as not allowed, the same as a refusal.
        return result != null && result.allowed();
    }

    /**
     * Why a turret can or cannot attach at {@code pos} facing {@code facing}.
     * {@code null} means there is no base to attach to at all.
     */
    public @Nullable TurretPlacement.Result attachResult(final Level level, final BlockPos pos,
            final Direction facing, @Nullable final Player player) {
        // The base is looked for behind the turret, against the facing.
        final BlockPos basePos = pos.m_121945_(facing.m_122424_());
        if (!(level.m_7702_(basePos) instanceof TurretBaseBlockEntity base)) {
            return null;
        }

        // Resolved before the planner runs: no point checking the turrets around the base if
        // the player may not touch it at all.
        if (player == null || !mayAttach(base, player)) {
            return TurretPlacement.Result.NO_PERMISSION;
        }

        // The planner sees every turret already on the base, keyed by face, together with the base
        // tier and the config, so it can enforce per-base limits. Face.valueOf needs a Face
        // constant named like each Direction.
        return TurretPlacement.canAttach(
                turretType,
                Face.valueOf(facing.name()),
                base.getLogic().getTier(),
                attachedTurrets(level, basePos),
                ConfigLogicSettings.INSTANCE);
    }

    /**
     * Whether the player may attach anything to this base at all.
     *
     * A base without an owner only accepts players who may use game-master blocks; an owned
     * base requires the player to be one of its admins.
     */
    private static boolean mayAttach(final TurretBaseBlockEntity base, final Player player) {
        // Unowned bases accept only players who can use game-master blocks, such as operators in
        // creative mode.
        if (base.getOwner() == null) {
            return player.m_36337_();
        }
        return base.getTrustManager().isAdmin(PlayerAdapter.info(player));
    }

    /**
     * What is attached to {@code basePos} right now — a turret counts only when it
     * points back at this base. Unloaded neighbours are skipped.
     */
    private static Map<Face, TurretType> attachedTurrets(final Level level, final BlockPos basePos) {
        final Map<Face, TurretType> attached = new EnumMap<>(Face.class);
        for (final Direction direction : Direction.values()) {
            final BlockPos pos = basePos.m_121945_(direction);
            // Unloaded neighbours are skipped rather than read, so the planner may see fewer
            // turrets than are really attached.
            if (!level.m_46749_(pos)) {
                continue;
            }
            final BlockState state = level.m_8055_(pos);
            // Only a turret whose FACING equals the direction from the base points back at this
            // base; a turret beside it that faces elsewhere belongs to another base.
            if (state.m_60734_() instanceof TurretBlock turret && state.m_61143_(FACING) == direction) {
                attached.put(Face.valueOf(direction.name()), turret.getTurretType());
            }
        }
        return attached;
    }

    /**
     * Losing the base breaks the turret attached to it.
     */
    @Override
    protected void onNeighborChanged(final BlockState state, final Level level, final BlockPos pos,
            @Nullable final BlockPos neighbourPos) {
        final BlockPos basePos = pos.m_121945_(state.m_61143_(FACING).m_122424_());
        // Only the server breaks the block. A null neighbourPos means the changed neighbour is
        // unknown, so the base is checked anyway.
        if (!level.m_5776_()
                && (neighbourPos == null || neighbourPos.equals(basePos))
                && !(level.m_7702_(basePos) instanceof TurretBaseBlockEntity)) {
            // The block is broken with drops (the true argument), so losing the base returns the
            // turret item.
            level.m_46961_(pos, true);
        }
    }

    @Override
    public BlockPos ownerPos(final BlockState state, final BlockPos pos) {
        // This must agree with the base position used in attachResult and onNeighborChanged, so
        // that claims link the turret to the same base it attached to.
        return pos.m_121945_(state.m_61143_(FACING).m_122424_());
    }

    @Override
    public boolean connectsClaims() {
        return true;
    }

    @Override
    public void m_214162_(final BlockState state, final Level level, final BlockPos pos, final RandomSource random) {
        super.m_214162_(state, level, pos, random);
        // The ambient effect runs even while the turret is concealed; only the marker below is
        // hidden.
        TurretRegistry.find(turretType)
                .map(TurretDefinition::ambientEffect)
                .ifPresent(effect -> effect.spawn(level, pos, random));
        if (state.m_61143_(CONCEALED)) {
            return;
        }
        // Visible turrets show the unowned marker based on the base they are attached to.
        UnownedMarker.animateTick(level, pos, pos.m_121945_(state.m_61143_(FACING).m_122424_()), random);
    }
}
