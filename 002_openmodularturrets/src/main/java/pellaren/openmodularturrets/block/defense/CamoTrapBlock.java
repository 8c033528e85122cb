/*
 * A disguisable trap block: only players its block entity trusts collide with it, so everyone else
 * falls through. A CamoTrapBlockEntity at the same position holds the shared state. Placement
 * records the placing player as owner in its trust manager, and the collision and use checks ask
 * it for trust and camo rights. Breaking speed follows the camo block when one is set, and light
 * emission and light blocking come from state properties added through CamoLightProperties.
 */
package pellaren.openmodularturrets.block.defense;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.EntityCollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import pellaren.omlib.block.InteractiveBlock;
import pellaren.omlib.camo.CamoBlock;
import pellaren.omlib.compat.BlockCodec;
import pellaren.omlib.compat.CompatEntityBlock;
import pellaren.omlib.compat.block.BlockCompat;
import pellaren.omlib.menu.CamoMenus;
import pellaren.omlib.security.PlayerAdapter;
import pellaren.openmodularturrets.blockentity.defense.CamoTrapBlockEntity;
import pellaren.openmodularturrets.camo.CamoLightProperties;
import pellaren.openmodularturrets.camo.CamoRules;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CamoTrapBlock extends CompatEntityBlock implements InteractiveBlock, CamoBlock {

    private static final BlockCodec<CamoTrapBlock> CODEC = codecOf(CamoTrapBlock::new);

    public CamoTrapBlock(Properties properties) {
        super(CODEC, properties);
        // light properties start at their defaults until a camo block is set
        m_49959_(CamoLightProperties.withDefaults(m_49966_()));
    }

    public static Properties createProperties() {
        // The light level is computed per state by CamoLightProperties.lightLevel, so it follows
        // the camo light properties; the final predicate answers false for every state, level and
        // position.
        return BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283825_)
                .m_60918_(SoundType.f_56739_).m_60955_().m_60988_()
                .m_60953_(CamoLightProperties::lightLevel).
                m_60971_((state, level, pos) -> false);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Runs after the inherited properties are registered; the default state built in the
        // constructor through CamoLightProperties.withDefaults needs these properties on the state
        // definition.
        super.m_7926_(pBuilder);
        CamoLightProperties.addTo(pBuilder);
    }

    @Override
    public @NotNull RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    protected int lightAbsorbed(BlockState state, int vanilla) {
        return CamoLightProperties.lightBlock(state);
    }

    protected boolean skylightPropagates(BlockState state, boolean vanilla) {
        // Uses the same lightBlock value that lightAbsorbed returns in place of the vanilla value,
        // so the two stay consistent: skylight passes only when the state blocks no light.
        return CamoLightProperties.lightBlock(state) == 0;
    }


    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CamoTrapBlockEntity(pos, state);
    }

    @Override
    public void m_6402_(Level pLevel, BlockPos pPos, BlockState pState, @Nullable LivingEntity pPlacer, ItemStack pStack) {
        super.m_6402_(pLevel, pPos, pState, pPlacer, pStack);
        // Ownership is written only on the server and only when a player places the block; any
        // other placer leaves the trust manager untouched here.
        if (!pLevel.m_5776_() && pPlacer instanceof Player player &&
                pLevel.m_7702_(pPos) instanceof CamoTrapBlockEntity blockEntity) {
            blockEntity.getTrustManager().setOwner(PlayerAdapter.identity(player));
        }
    }

    public @NotNull VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Every condition must hold to get the solid box: a context with no entity, a non-player
        // entity, a missing block entity or an untrusted player all get the empty shape.
        if (context instanceof EntityCollisionContext entityCollisionContext &&
                entityCollisionContext.m_193113_() instanceof Player player &&
                level.m_7702_(pos) instanceof CamoTrapBlockEntity blockEntity &&
                blockEntity.isTrusted(player)) {
            return Shapes.m_83144_(); //trusted players collide with the full block, everyone else falls through
        }
        return Shapes.m_83040_();
    }

    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        // With a camo block set, breaking progress comes from the camo state's own calculation at
        // this position, so the trap breaks like the block it imitates; without one the inherited
        // calculation is used.
        if (level.m_7702_(pos) instanceof CamoTrapBlockEntity be && be.getCamo() != null) {
            return be.getCamo().m_60625_(player, level, pos);
        }
        return super.m_5880_(state, player, level, pos);
    }

    protected ItemStack pickItem(BlockGetter pLevel, BlockPos pPos, ItemStack picked) {
        return CamoRules.pickItem(pLevel, pPos, picked);
    }


    public InteractionResult onUse(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Opening the camo menu needs the main hand, a player who is not sneaking and camo rights
        // on the block entity; anything else passes so other handling can run.
        if (hand == InteractionHand.MAIN_HAND && !player.m_6144_() && level.m_7702_(pos) instanceof CamoTrapBlockEntity blockEntity && blockEntity.canSetCamo(player)) {
            // The menu opens only for a server player, but both sides return the sided success so
            // the use counts as handled on each.
            if (player instanceof ServerPlayer serverPlayer) CamoMenus.open(serverPlayer, blockEntity);
            return BlockCompat.sidedSuccess(level.m_5776_());
        }

        return InteractionResult.PASS;
    }

}
