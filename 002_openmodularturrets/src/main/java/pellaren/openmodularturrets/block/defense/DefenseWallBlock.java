/*
 * A wall-shaped passive defense block whose breaking speed and blast resistance come from its
 * tier's configuration through PassiveDefense. A PassiveDefenseBlockEntity holds ownership, which
 * placement sets on the server. Sneak-use with an empty main hand breaks the block with drops for
 * the owner or on an unowned block, while other players get a not-owner message.
 */
package pellaren.openmodularturrets.block.defense;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import pellaren.omlib.block.InteractiveBlock;
import pellaren.omlib.block.UnownedMarker;
import pellaren.omlib.blockentity.OwnedBlockEntity;
import pellaren.openmodularturrets.blockentity.defense.PassiveDefenseBlockEntity;

import org.jetbrains.annotations.Nullable;

/** Wall-shaped passive defense block. */
public class DefenseWallBlock extends WallBlock implements EntityBlock, InteractiveBlock {

    private final DefenseTier tier;

    public DefenseWallBlock(final DefenseTier tier, final BlockBehaviour.Properties properties) {
        super(properties);
        this.tier = tier;
    }

    public DefenseTier getTier() {
        return tier;
    }

    @Override
    public float m_5880_(final BlockState state, final Player player, final BlockGetter level, final BlockPos pos) {
        // Scales the inherited progress by strength over configured hardness, e.g. tier FIVE
        // (strength 80) with hardness 160 halves it; a non-positive hardness gives 1.
        return PassiveDefense.destroyProgress(super.m_5880_(state, player, level, pos), tier);
    }

    @Override
    public float m_7325_() {
        // Replaces the resistance held in the block properties with the configured value, read
        // from the config on every call.
        return (float) PassiveDefense.setting(tier).explosionResistance;
    }

    @Override
    public BlockEntity m_142194_(final BlockPos pos, final BlockState state) {
        return new PassiveDefenseBlockEntity(pos, state);
    }

    @Override
    public void m_6402_(final Level level, final BlockPos pos, final BlockState state,
                        @Nullable final LivingEntity placer, final ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        // Ownership is assigned server-side only; a block entity that is not an OwnedBlockEntity
        // is handed on as null.
        if (!level.m_5776_()) {
            OwnedBlockEntity.setOwnerOnPlace(level.m_7702_(pos) instanceof OwnedBlockEntity owned ? owned : null, placer);
        }
    }

    public InteractionResult onUse(final BlockState state, final Level level, final BlockPos pos,
                                   final Player player, final InteractionHand hand, final BlockHitResult hitResult) {
        // Returns PASS unless the player sneaks with an empty main hand; the client side reports
        // success without breaking anything.
        return PassiveDefense.tryPickUp(level, pos, player, hand);
    }

    @Override
    public void m_214162_(final BlockState state, final Level level, final BlockPos pos, final RandomSource random) {
        super.m_214162_(state, level, pos, random);
        UnownedMarker.animateTick(level, pos, random);
    }
}
