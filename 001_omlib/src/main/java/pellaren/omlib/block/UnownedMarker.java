package pellaren.omlib.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

import pellaren.omlib.security.OwnedHost;

/**
 * Marks unowned hosts by spawning a particle above them.
 */
public final class UnownedMarker {

    private UnownedMarker() {
    }

    /**
     * Spawns the mark when {@code pos} holds an {@link OwnedHost} without an owner.
     * Wire it into a block's {@code animateTick}.
     */
    public static void animateTick(Level level, BlockPos pos, RandomSource random) {
        // Ownership is read from the same position the particle is drawn above.
        animateTick(level, pos, pos, random);
    }

    /**
     * Variant for blocks whose ownership lives at {@code ownerPos}; the particle is
     * still drawn above {@code pos}.
     */
    public static void animateTick(Level level, BlockPos pos, BlockPos ownerPos, RandomSource random) {
        // Nothing is drawn without a host at ownerPos, or when that host has an owner.
        if (!(level.m_7702_(ownerPos) instanceof OwnedHost host) || host.getOwner() != null) {
            return;
        }
        // Random spot just above the top face.
        level.m_7106_(ParticleTypes.f_123748_,
            pos.m_123341_() + random.m_188500_(),
            pos.m_123342_() + 1.05D + random.m_188500_() * 0.3D,
            pos.m_123343_() + random.m_188500_(),
            0.0D, 0.0D, 0.0D);
    }
}
