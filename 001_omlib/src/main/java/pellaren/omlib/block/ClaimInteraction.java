package pellaren.omlib.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import pellaren.omlib.compat.VersionCompat;
import pellaren.omlib.compat.block.BlockCompat;
import pellaren.omlib.security.OwnedHost;
import pellaren.omlib.security.PlayerAdapter;

/**
 * Claims ownable blocks by right-clicking with the main hand while not sneaking:
 * claims the targeted unowned host, spreading to its unowned neighbours up to the
 * host's {@code claimSpreadLimit}. One of the built-in interceptors of
 * {@link InteractiveBlock}.
 */
public final class ClaimInteraction {
    private ClaimInteraction() {
    }

    /**
     * A PASS result lets later interceptors and the block's own onUse run; any other result ends
     * dispatch in InteractiveBlock.handleUse.
     */
    public static InteractionResult use(Player player, Level level, InteractionHand hand, BlockHitResult hit) {
        if (hand != InteractionHand.MAIN_HAND || player.m_6144_()) {
            return InteractionResult.PASS;
        }
        // Resolved through ClaimLink first, so clicking a redirecting block claims the position
        // that actually holds ownership.
        BlockPos targetPos = ClaimSpread.ownerPos(level, hit.m_82425_());
        if (!(level.m_7702_(targetPos) instanceof OwnedHost host) || host.getOwner() != null) {
            return InteractionResult.PASS;
        }
        if (VersionCompat.isFakePlayer(player) && !host.ownershipSettings().fakePlayersCanClaim()) {
            return InteractionResult.PASS;
        }
        // Both sides return the same sided result, but claiming and the message happen only when
        // m_5776_() is false.
        if (!level.m_5776_()) {
            ClaimSpread.Result result = ClaimSpread.claim(
                    level, targetPos, PlayerAdapter.identity(player), host.ownershipSettings().claimSpreadLimit());
            String key = result.limitReached() ? "message.omlib.claimed_limit" : "message.omlib.claimed";
            // The number is how many hosts accepted the claim, which can be fewer than the
            // positions reached.
            player.m_5661_(Component.m_237110_(key, new Object[]{result.claimed()}), true);
        }
        return BlockCompat.sidedSuccess(level.m_5776_());
    }
}
