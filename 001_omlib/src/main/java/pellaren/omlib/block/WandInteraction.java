/*
 * Handles a click with the ownership wand on a host block. The clicked position is first resolved
 * through ClaimSpread.ownerPos. On the server, a permitted player then either takes ownership or,
 * while sneaking, clears it, for the one host or for connected hosts with the same owner. Other
 * items and non-host targets pass, so later interceptors or the block's own onUse can handle the
 * click.
 */
package pellaren.omlib.block;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import pellaren.omlib.compat.block.BlockCompat;
import pellaren.omlib.core.security.PlayerIdentity;
import pellaren.omlib.item.OwnershipWandItem;
import pellaren.omlib.security.OwnedHost;
import pellaren.omlib.security.PlayerAdapter;

import org.jetbrains.annotations.Nullable;

/**
 * Resolves wand use: claims the targeted host for the player, or (sneaking) resets
 * it to unclaimed. Ownership only changes on the server, and only for players
 * allowed to use the wand.
 */
public final class WandInteraction {
    private WandInteraction() {
    }

    public static InteractionResult use(Player player, Level level, InteractionHand hand, BlockPos targetPos) {
        ItemStack stack = player.m_21120_(hand);
        // Any other item falls through, which lets bare-hand claiming run next in the interceptor
        // list.
        if (!(stack.m_41720_() instanceof OwnershipWandItem)) {
            return InteractionResult.PASS;
        }

        // Blocks may redirect ownership questions to another position.
        BlockPos hostPos = ClaimSpread.ownerPos(level, targetPos);
        if (level.m_7702_(hostPos) instanceof OwnedHost host) {
            if (!level.m_5776_()) {
                if (OwnershipWandItem.mayUse(player)) {
                    apply(player, level, hostPos, host, player.m_6144_(), OwnershipWandItem.isSpreading(stack));
                } else {
                    player.m_5661_(Component.m_237115_("message.omlib.wand.game_masters_only"), true);
                }
            }
            // Reached for every host target, including when the player is refused, so the click is
            // consumed and never falls through to claiming.
            return BlockCompat.sidedSuccess(level.m_5776_());
        }
        return InteractionResult.PASS;
    }

    private static void apply(Player player, Level level, BlockPos targetPos, OwnedHost target, boolean reset, boolean spread) {
        UUID targetOwner = ownerUuid(target);
        List<OwnedHost> affected;
        // The walk starts at the resolved host and is capped by its claimSpreadLimit. Only hosts
        // whose owner UUID matches the clicked host's join it, so an unowned target spreads over
        // unowned neighbours.
        if (spread) {
            // Spreading only follows hosts with the same owner as the clicked one.
            affected = ClaimSpread.connected(level, targetPos, target.ownershipSettings().claimSpreadLimit(),
                    host -> sameOwner(ownerUuid(host), targetOwner));
        } else {
            affected = List.of(target);
        }
        PlayerIdentity identity = PlayerAdapter.identity(player);
        for (OwnedHost host : affected) {
            // Clearing first means reset leaves each host unowned, while a claim replaces any
            // previous owner; claim() could not do this, since it refuses owned hosts.
            host.clearOwner();
            if (!reset) {
                host.setOwner(identity);
            }
        }
        String key = reset ? "message.omlib.wand.reset" : "message.omlib.wand.claimed";
        // The count is every affected host, including hosts that already belonged to this player.
        player.m_5661_(Component.m_237110_(key, new Object[]{affected.size()}), true);
    }

    @Nullable
    private static UUID ownerUuid(OwnedHost host) {
        PlayerIdentity owner = host.getOwner();
        return owner == null ? null : owner.uuid();
    }

    private static boolean sameOwner(@Nullable UUID a, @Nullable UUID b) {
        // Two null UUIDs compare equal, so unowned hosts match each other.
        return a == null ? b == null : a.equals(b);
    }
}
