// Stand-in for net.minecraft.world.level.BlockGetter (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.extensions.IForgeBlockGetter;

/** Read access to blocks. */
public interface BlockGetter extends LevelHeightAccessor, IForgeBlockGetter {
    /** getBlockEntity(pos): null when none. */
    BlockEntity m_7702_(BlockPos pos);

    /** getBlockState(pos) */
    BlockState m_8055_(BlockPos pos);

    /** clip(ctx): walks the blocks along the ray and returns the first shape hit, else a miss at the end. */
    default BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 from = ctx.getFrom(), to = ctx.getTo();
        Vec3 d = to.m_82546_(from);
        if (d.lengthSqr() > 0) {
            int x = Mth.floor(from.f_82479_), y = Mth.floor(from.f_82480_), z = Mth.floor(from.f_82481_);
            int endX = Mth.floor(to.f_82479_), endY = Mth.floor(to.f_82480_), endZ = Mth.floor(to.f_82481_);
            int sx = (int) Math.signum(d.f_82479_), sy = (int) Math.signum(d.f_82480_), sz = (int) Math.signum(d.f_82481_);
            double tdx = sx == 0 ? Double.MAX_VALUE : sx / d.f_82479_;
            double tdy = sy == 0 ? Double.MAX_VALUE : sy / d.f_82480_;
            double tdz = sz == 0 ? Double.MAX_VALUE : sz / d.f_82481_;
            double tx = tdx * (sx > 0 ? 1 - (from.f_82479_ - x) : from.f_82479_ - x);
            double ty = tdy * (sy > 0 ? 1 - (from.f_82480_ - y) : from.f_82480_ - y);
            double tz = tdz * (sz > 0 ? 1 - (from.f_82481_ - z) : from.f_82481_ - z);
            // The walk stops after 4096 cells, a cap the game's traversal does not have.
            for (int steps = 0; steps < 4096; steps++) {
                BlockPos pos = new BlockPos(x, y, z);
                // Fluids are never tested, unlike the game, which also clips the fluid shape and
                // returns the nearer of the two hits.
                BlockHitResult hit = ctx.getBlockShape(m_8055_(pos), this, pos).m_83220_(from, to, pos);
                if (hit != null) return hit;
                if (x == endX && y == endY && z == endZ) break;
                if (tx <= ty && tx <= tz) {
                    if (tx > 1) break;
                    x += sx;
                    tx += tdx;
                } else if (ty <= tz) {
                    if (ty > 1) break;
                    y += sy;
                    ty += tdy;
                } else {
                    if (tz > 1) break;
                    z += sz;
                    tz += tdz;
                }
            }
        }
        Vec3 back = from.m_82546_(to);
        return BlockHitResult.m_82426_(to, Direction.getNearest(back.f_82479_, back.f_82480_, back.f_82481_), BlockPos.m_274446_(to));
    }
}
