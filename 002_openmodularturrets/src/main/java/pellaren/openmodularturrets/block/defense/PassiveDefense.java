package pellaren.openmodularturrets.block.defense;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

import pellaren.omlib.blockentity.OwnedBlockEntity;
import pellaren.omlib.compat.block.BlockCompat;
import pellaren.openmodularturrets.config.DefenseSetting;
import pellaren.openmodularturrets.config.OMTConfig;

/** Shared rules for the passive defense blocks (defense fence, wall, hardened blocks). */
public final class PassiveDefense {

    private PassiveDefense() {
    }

    /** Block properties for {@code tier}, with the tier's strength as hardness and resistance. */
    public static BlockBehaviour.Properties properties(final DefenseTier tier) {
        return BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283947_)
                .m_60918_(SoundType.f_56742_)
                .m_60913_(tier.getStrength(), tier.getStrength())
                .m_60999_();
    }

    /** The tier's configuration. */
    public static DefenseSetting setting(final DefenseTier tier) {
        // The tier number, 1 to 5, is the key into the configured tiers.
        return OMTConfig.get().passiveDefense.tier(tier.getNumber());
    }

    /**
     * Destroy-progress fraction — natural progress scaled down by the configured hardness (harder =
     * slower breaking); non-positive hardness means instant break.
     */
    public static float destroyProgress(final float naturalProgress, final DefenseTier tier) {
        final float hardness = (float) setting(tier).hardness;
        // Example: natural 0.05 with tier TWO (strength 20) and configured hardness 40 gives 0.05
        // * 20 / 40 = 0.025, twice as slow. Zero or negative hardness returns 1.0.
        return hardness > 0.0F ? naturalProgress * tier.getStrength() / hardness : 1.0F;
    }

    /**
     * Sneak-use with an empty main hand breaks the block with drops if it has no owner or the player
     * owns it; anyone else gets a not-owner message.
     */
    public static InteractionResult tryPickUp(final Level level, final BlockPos pos,
                                              final Player player, final InteractionHand hand) {
        if (player.m_6144_() && hand == InteractionHand.MAIN_HAND && player.m_21205_().m_41619_()) {
            if (!level.m_5776_()) {
                // A missing or non-owned block entity counts as unowned, so anyone may pick it up.
                final OwnedBlockEntity owned = level.m_7702_(pos) instanceof OwnedBlockEntity entity ? entity : null;
                if (owned == null || owned.isOwner(player)) {
                    // The second argument requests drops.
                    level.m_46961_(pos, true);
                } else {
                    player.m_5661_(Component.m_237115_("message.openmodularturrets.not_owner"), false);
                }
            }
            // Success is returned even after a not-owner message, so the use counts as handled.
            return BlockCompat.sidedSuccess(level.m_5776_());
        }
        return InteractionResult.PASS;
    }
}
