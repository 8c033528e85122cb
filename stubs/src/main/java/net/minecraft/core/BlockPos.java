// Stand-in for net.minecraft.core.BlockPos (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core;

import net.minecraft.util.Mth;

/** Block coordinates; immutable, so every move returns a new position. */
public class BlockPos extends Vec3i {
    /** ZERO */
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) { super(x, y, z); }

    /** relative(dir) */
    public BlockPos m_121945_(Direction d) { return relative(d, 1); }

    public BlockPos relative(Direction d, int n) {
        return m_7918_(d.m_122429_() * n, d.getStepY() * n, d.m_122431_() * n);
    }

    /** above(n) */
    public BlockPos m_6630_(int n) { return relative(Direction.UP, n); }
    public BlockPos above() { return relative(Direction.UP, 1); }
    public BlockPos below() { return relative(Direction.DOWN, 1); }

    /** offset(dx, dy, dz) */
    public BlockPos m_7918_(int dx, int dy, int dz) {
        return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    public BlockPos immutable() { return this; }

    /** containing(pos): the block that holds the point. */
    public static BlockPos m_274446_(Position p) { return containing(p.x(), p.y(), p.z()); }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z));
    }

    /** Packs into a long: 26 bits X, 26 bits Z, 12 bits Y. */
    public long asLong() {
        return ((long) m_123341_() & 0x3FFFFFFL) << 38 | ((long) m_123343_() & 0x3FFFFFFL) << 12 | (long) m_123342_() & 0xFFFL;
    }

    public static BlockPos of(long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }
}
