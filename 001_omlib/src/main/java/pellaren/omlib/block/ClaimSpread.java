package pellaren.omlib.block;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import pellaren.omlib.core.security.PlayerIdentity;
import pellaren.omlib.core.world.BlockPosition;
import pellaren.omlib.core.world.FloodFill;
import pellaren.omlib.security.OwnedHost;

/**
 * Spreads claims to neighbouring blocks up to a limit.
 *
 * <ul>
 *   <li>{@link #connected} - the hosts reachable from a start position across
 *       positions the check accepts and across claim connectors.</li>
 *   <li>{@link #claim} - claims the reachable hosts without an owner, up to the
 *       limit, and reports whether the limit was exceeded.</li>
 * </ul>
 * Wands and bare-hand claiming both build on it.
 */
public final class ClaimSpread {
    private ClaimSpread() {
    }

    /**
     * claimed counts successful claims; limitReached means the walk found more than maxHosts
     * positions, so some were left alone.
     */
    public record Result(int claimed, boolean limitReached) {}

    /**
     * The hosts of the component containing {@code start}, grown across positions
     * the propagation check accepts.
     */
    public static List<OwnedHost> connected(Level level, BlockPos start, int maxHosts, Predicate<OwnedHost> propagation) {
        return hosts(level, walk(level, start, maxHosts, propagation));
    }

    /**
     * Claims the reachable hosts without an owner, at most {@code maxHosts} positions
     * of the walk.
     */
    public static Result claim(Level level, BlockPos start, PlayerIdentity player, int maxHosts) {
        // Walks one position past the limit so an overflow is detectable. Example: limit 4, the
        // walk stops at 5 positions, 4 are used, and limitReached is true.
        List<BlockPosition> positions = walk(level, start, maxHosts + 1, host -> host.getOwner() == null);
        boolean limitReached = positions.size() > maxHosts;
        int claimed = 0;
        // The cut counts walk positions, including connector blocks without a host, so fewer than
        // maxHosts hosts may be claimed.
        for (OwnedHost host : hosts(level, positions.subList(0, Math.min(maxHosts, positions.size())))) {
            if (host.claim(player)) {
                claimed++;
            }
        }
        return new Result(claimed, limitReached);
    }

    /**
     * Resolves the owner position for {@code pos} - blocks that redirect to another
     * position, or the position itself.
     */
    static BlockPos ownerPos(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return state.m_60734_() instanceof ClaimLink link ? link.ownerPos(state, pos) : pos;
    }

    private static List<BlockPosition> walk(Level level, BlockPos start, int maxPositions, Predicate<OwnedHost> propagation) {
        return FloodFill.collect(position(start),
                next -> joins(level, blockPos(next), propagation), maxPositions);
    }

    /**
     * A loaded position joins the walk when it holds a claim connector, or a host the
     * check accepts.
     */
    private static boolean joins(Level level, BlockPos walkPos, Predicate<OwnedHost> propagation) {
        // A position failing m_46749_ is never entered, and the walk does not grow through it.
        if (!level.m_46749_(walkPos)) {
            return false;
        }
        // Connectors join regardless of the propagation check, so the walk can cross them to reach
        // hosts beyond.
        if (level.m_8055_(walkPos).m_60734_() instanceof ClaimLink link && link.connectsClaims()) {
            return true;
        }
        return level.m_7702_(walkPos) instanceof OwnedHost walkHost && propagation.test(walkHost);
    }

    private static List<OwnedHost> hosts(Level level, List<BlockPosition> positions) {
        List<OwnedHost> hosts = new ArrayList<>();
        for (BlockPosition pos : positions) {
            // Positions without a host are dropped, so the result can be shorter than the walk.
            if (level.m_7702_(blockPos(pos)) instanceof OwnedHost host) {
                hosts.add(host);
            }
        }
        return hosts;
    }

    private static BlockPosition position(BlockPos pos) {
        return new BlockPosition(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    private static BlockPos blockPos(BlockPosition pos) {
        return new BlockPos(pos.x(), pos.y(), pos.z());
    }
}
