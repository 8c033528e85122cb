// Stand-in for net.minecraft.world.phys.shapes.VoxelShape (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.phys.shapes;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** A block shape: boxes in block-local coordinates (0 to 1). */
public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    /** isEmpty() */
    public boolean m_83281_() { return boxes.isEmpty(); }

    /** toAabbs() */
    public List<AABB> m_83299_() { return boxes; }

    /** clip(from, to, pos): a start inside the shape is a hit where it starts. */
    public BlockHitResult m_83220_(Vec3 from, Vec3 to, BlockPos pos) {
        Vec3 d = to.m_82546_(from);
        if (d.lengthSqr() < 1.0E-7) return null;
        Vec3 nudged = from.m_82549_(d.m_82490_(0.001));
        for (AABB box : boxes) {
            if (box.move(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).m_82390_(nudged)) {
                // The hit is placed at the start; the game places it at the nudged point.
                return new BlockHitResult(from, Direction.getNearest(d.f_82479_, d.f_82480_, d.f_82481_).m_122424_(), pos, true);
            }
        }
        Vec3 best = null;
        for (AABB box : boxes) {
            Optional<Vec3> hit = box.move(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).m_82371_(from, to);
            if (hit.isPresent() && (best == null || from.m_82557_(hit.get()) < from.m_82557_(best))) best = hit.get();
        }
        if (best == null) return null;
        Vec3 local = best.m_82546_(new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()));
        return new BlockHitResult(best, faceAt(local, d), pos, false);
    }

    /** The face of the entered box: the axis whose entry plane the point lies on, facing the ray. */
    private Direction faceAt(Vec3 p, Vec3 d) {
        for (AABB b : boxes) {
            if (d.f_82479_ != 0 && Math.abs(p.f_82479_ - (d.f_82479_ > 0 ? b.f_82288_ : b.f_82291_)) < 1.0E-6) return d.f_82479_ > 0 ? Direction.WEST : Direction.EAST;
            if (d.f_82480_ != 0 && Math.abs(p.f_82480_ - (d.f_82480_ > 0 ? b.f_82289_ : b.f_82292_)) < 1.0E-6) return d.f_82480_ > 0 ? Direction.DOWN : Direction.UP;
            if (d.f_82481_ != 0 && Math.abs(p.f_82481_ - (d.f_82481_ > 0 ? b.f_82290_ : b.f_82293_)) < 1.0E-6) return d.f_82481_ > 0 ? Direction.NORTH : Direction.SOUTH;
        }
        return Direction.getNearest(d.f_82479_, d.f_82480_, d.f_82481_).m_122424_();
    }

    @Override
    public String toString() { return "VoxelShape" + boxes; }
}
