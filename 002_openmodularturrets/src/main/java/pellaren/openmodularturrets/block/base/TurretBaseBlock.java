/*
 * Defines the turret base block, one instance per tier, whose tier round-trips through a codec
 * limited to BaseTier.MIN..MAX. Hardness and blast resistance come from the config per tier. Light
 * emission and absorption are read from camo light properties kept in the block state. Each block
 * creates a TurretBaseBlockEntity and forwards placement, neighbour changes and removal to it.
 * Placement is refused near another base, and right-clicks open the base menu only when the trust
 * manager allows it.
 */
package pellaren.openmodularturrets.block.base;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;

import pellaren.omlib.block.InteractiveBlock;
import pellaren.omlib.block.UnownedMarker;
import pellaren.omlib.camo.CamoBlock;
import pellaren.omlib.compat.BlockCodec;
import pellaren.omlib.compat.CompatBlockEntity;
import pellaren.omlib.compat.CompatEntityBlock;
import pellaren.omlib.core.camo.CamoLight;
import pellaren.omlib.core.security.PlayerInfo;
import pellaren.omlib.core.security.TrustManager;
import pellaren.omlib.network.PacketValidation;
import pellaren.omlib.security.PlayerAdapter;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.camo.CamoLightProperties;
import pellaren.openmodularturrets.camo.CamoRules;
import pellaren.openmodularturrets.config.BaseSetting;
import pellaren.openmodularturrets.config.ConfigData;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.base.BaseTier;
import pellaren.openmodularturrets.network.BasePacketHandler;
import pellaren.openmodularturrets.registry.ModBlockEntities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The turret base block, one per tier, with camouflage and camo light support.
 */
public class TurretBaseBlock extends CompatEntityBlock implements InteractiveBlock, CamoBlock {
    /**
     * Only the tier is encoded; decoding rebuilds the block through the (tier, properties)
     * constructor.
     */
    private static final BlockCodec<TurretBaseBlock> CODEC = codecOf(
            "tier", Codec.intRange(BaseTier.MIN, BaseTier.MAX),
            TurretBaseBlock::getTier,
            TurretBaseBlock::new);

    private final int tier;

    public TurretBaseBlock(int tier, BlockBehaviour.Properties properties) {
        super(CODEC, properties);
        this.tier = tier;
        // Camo light is part of the block state.
        this.m_49959_(CamoLightProperties.withDefaults(this.m_49966_()));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        CamoLightProperties.addTo(builder);
    }

    /**
     * Builds block properties for a tier from the current config, so the values in force when this
     * is called are fixed into the block.
     */
    public static BlockBehaviour.Properties createProperties(int tier) {
        ConfigData.Bases bases = OMTConfig.get().bases;
        BaseSetting settings = bases.tier(tier);
        BlockBehaviour.Properties properties = BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283947_)
                .m_60918_(SoundType.f_56742_)
                .m_60999_()
                .m_60955_()
                .m_60924_((state, level, pos) -> true)
                .m_278166_(PushReaction.BLOCK)
                .m_60922_((state, level, pos, entityType) -> false);
        // The tier's hardness and blast resistance are used only when bases are breakable.
        // Otherwise hardness -1 makes the block unbreakable by mining, and blast resistance is set
        // to 3600000.
        if (bases.baseBreakable) {
            properties.m_60913_(settings.baseHardness, settings.baseBlastResistance);
        } else {
            properties.m_60913_(-1.0f, 3600000.0f);
        }
        // Emitted light is read from the state, so changing the camo light means changing the
        // block state.
        return properties.m_60953_(CamoLightProperties::lightLevel);
    }

    public int getTier() {
        return this.tier;
    }

    /**
     * Whether camo light is offered depends on the tier alone; MemoryCardInteraction checks this
     * before capturing or pasting light.
     */
    public boolean supportsLight() {
        return CamoLight.supportedByBaseTier(this.tier);
    }

    public @NotNull RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    /**
     * The vanilla value is ignored; absorption comes only from the camo light properties in the
     * state.
     */
    protected int lightAbsorbed(BlockState state, int vanilla) {
        return CamoLightProperties.lightBlock(state);
    }

    /**
     * Skylight passes exactly when the state absorbs no light; the fallback argument is not used.
     */
    protected boolean skylightPropagates(BlockState state, boolean fallback) {
        return CamoLightProperties.lightBlock(state) == 0;
    }

    /**
     * Delegates to CamoRules with the level and position, so the picked item can depend on the
     * block's camouflage.
     */
    protected ItemStack pickItem(BlockGetter level, BlockPos pos, ItemStack picked) {
        return CamoRules.pickItem(level, pos, picked);
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TurretBaseBlockEntity(pos, state);
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker when level.m_5776_() holds. Otherwise ticking is tied to
        // ModBlockEntities.TURRET_BASE, which the cast in the lambda relies on.
        if (level.m_5776_()) {
            return null;
        }
        return m_152132_(type, ModBlockEntities.TURRET_BASE,
                (world, pos, blockState, blockEntity) -> TurretBaseBlockEntity.serverTick(world, pos, blockState, (TurretBaseBlockEntity) blockEntity));
    }

    public @Nullable BlockState m_5573_(BlockPlaceContext context) {
        // Returning null instead of a state refuses the placement when canPlaceAt fails.
        return canPlaceAt(context.m_43725_(), context.m_8083_()) ? this.m_49966_() : null;
    }

    /**
     * A base may not be placed within two steps of another base.
     */
    public static boolean canPlaceAt(LevelReader level, BlockPos pos) {
        // Checks every position one or two axis steps away, including pos itself by going out and
        // back. For example, (2,0,0) is reached east-east and (1,1,0) east-up. A position three
        // steps away, such as (2,1,0), is not checked.
        for (Direction direction : Direction.values()) {
            BlockPos neighbour = pos.m_121945_(direction);
            if (isBase(level, neighbour)) {
                return false;
            }
            for (Direction second : Direction.values()) {
                if (isBase(level, neighbour.m_121945_(second))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean isBase(LevelReader level, BlockPos pos) {
        return level.m_8055_(pos).m_60734_() instanceof TurretBaseBlock;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        // The owner is set only when a player places the block; other placers leave the trust
        // manager as it is. onNeighbourChanged runs right away so the new base sees its neighbours
        // at once.
        if (!level.m_5776_() && level.m_7702_(pos) instanceof TurretBaseBlockEntity base) {
            if (placer instanceof Player player) {
                base.getTrustManager().setOwner(PlayerAdapter.identity(player));
            }
            base.onNeighbourChanged();
        }
    }

    protected void onNeighborChanged(BlockState state, Level level, BlockPos pos, @Nullable BlockPos neighbour) {
        // Forwards neighbour changes to the block entity under the same m_5776_ check as
        // placement.
        if (!level.m_5776_() && level.m_7702_(pos) instanceof TurretBaseBlockEntity base) {
            base.onNeighbourChanged();
        }
    }

    public InteractionResult onUse(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Off-hand and sneaking clicks pass; when level.m_5776_() holds, SUCCESS is returned
        // without any checks.
        if (hand != InteractionHand.MAIN_HAND || player.m_6144_()) {
            return InteractionResult.PASS;
        }
        if (level.m_5776_()) {
            return InteractionResult.SUCCESS;
        }
        if (!(player instanceof ServerPlayer serverPlayer)
                || !(level.m_7702_(pos) instanceof TurretBaseBlockEntity base)) {
            return InteractionResult.PASS;
        }
        PlayerInfo info = PlayerAdapter.info(serverPlayer);
        TrustManager trust = base.getTrustManager();
        // The name is refreshed before the permission check. CONSUME is returned whether the menu
        // opened or permission was denied.
        trust.refreshName(info);
        if (trust.canOpenGui(info)) {
            BasePacketHandler.openMenu(serverPlayer, base);
        } else {
            PacketValidation.sendNoPermission(serverPlayer);
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // The block entity removal is handled before the parent's removal logic runs.
        CompatBlockEntity.handleRemove(state, level, pos, newState);
        super.m_6810_(state, level, pos, newState, moved);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        super.m_214162_(state, level, pos, random);
        // The unowned marker effect is added after the parent's animation.
        UnownedMarker.animateTick(level, pos, random);
    }
}
