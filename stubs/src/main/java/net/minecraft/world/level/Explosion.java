// Stand-in for net.minecraft.world.level.Explosion (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * An explosion, as the real game computes it: rays from the centre pick the blocks to blow (each block's
 * resistance weakens the ray), entities within twice the radius are hurt by distance and exposure and pushed.
 */
public class Explosion {
    private final Level level;
    private final Entity source;
    private final DamageSource damageSource;
    private final ExplosionDamageCalculator calculator;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;
    private final Explosion.BlockInteraction blockInteraction;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, Entity source, DamageSource damageSource, ExplosionDamageCalculator calculator,
                     double x, double y, double z, float radius, boolean fire, Explosion.BlockInteraction blockInteraction) {
        this.level = level;
        this.source = source;
        this.damageSource = damageSource != null ? damageSource : level.m_269111_().explosion(source, null);
        this.calculator = calculator != null ? calculator : new ExplosionDamageCalculator();
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.blockInteraction = blockInteraction;
    }

    /** Picks the blocks to blow and hurts the entities in reach. */
    public void explode() {
        Set<BlockPos> blocks = new LinkedHashSet<>();
        for (int j = 0; j < 16; j++) for (int k = 0; k < 16; k++) for (int l = 0; l < 16; l++) {
            if (j != 0 && j != 15 && k != 0 && k != 15 && l != 0 && l != 15) continue;
            double dx = j / 15.0 * 2 - 1, dy = k / 15.0 * 2 - 1, dz = l / 15.0 * 2 - 1;
            double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
            dx /= length;
            dy /= length;
            dz /= length;
            float power = radius * (0.7F + level.f_46441_.m_188501_() * 0.6F);
            for (double px = x, py = y, pz = z; power > 0; power -= 0.22500001F) {
                BlockPos pos = BlockPos.containing(px, py, pz);
                if (level.isOutsideBuildHeight(pos)) break;
                BlockState state = level.m_8055_(pos);
                Float resistance = calculator.getBlockExplosionResistance(this, level, pos, state).orElse(null);
                if (resistance != null) power -= (resistance + 0.3F) * 0.3F;
                if (power > 0 && calculator.shouldBlockExplode(this, level, pos, state, power)) blocks.add(pos);
                px += dx * 0.3;
                py += dy * 0.3;
                pz += dz * 0.3;
            }
        }
        toBlow.addAll(blocks);
        float reach = radius * 2;
        Vec3 centre = new Vec3(x, y, z);
        AABB box = new AABB(Mth.floor(x - reach - 1), Mth.floor(y - reach - 1), Mth.floor(z - reach - 1),
                Mth.floor(x + reach + 1), Mth.floor(y + reach + 1), Mth.floor(z + reach + 1));
        // No Forge detonate event is posted first, unlike Forge, where listeners may edit the
        // blocks and entities hit.
        for (Entity entity : level.m_6249_(source, box, e -> true)) {
            if (entity.m_6128_()) continue;
            double distance = Math.sqrt(entity.m_20238_(centre)) / reach;
            if (distance > 1) continue;
            double ex = entity.m_20185_() - x, ey = entity.m_20188_() - y, ez = entity.m_20189_() - z;
            double length = Math.sqrt(ex * ex + ey * ey + ez * ez);
            if (length == 0) continue;
            double impact = (1 - distance) * getSeenPercent(centre, entity);
            entity.m_6469_(damageSource, (float) (int) ((impact * impact + impact) / 2 * 7 * reach + 1));
            // Knockback is applied in full, whereas the game lowers it for living entities by
            // Blast Protection and records pushed players.
            entity.m_20256_(entity.m_20184_().m_82520_(ex / length * impact, ey / length * impact, ez / length * impact));
        }
    }

    /** The share of points on the entity's box that see the centre. */
    public static float getSeenPercent(Vec3 centre, Entity entity) {
        AABB bb = entity.m_20191_();
        double sx = 1 / ((bb.f_82291_ - bb.f_82288_) * 2 + 1), sy = 1 / ((bb.f_82292_ - bb.f_82289_) * 2 + 1), sz = 1 / ((bb.f_82293_ - bb.f_82290_) * 2 + 1);
        double ox = (1 - Math.floor(1 / sx) * sx) / 2, oz = (1 - Math.floor(1 / sz) * sz) / 2;
        int seen = 0, all = 0;
        for (double a = 0; a <= 1; a += sx) for (double b = 0; b <= 1; b += sy) for (double c = 0; c <= 1; c += sz) {
            Vec3 from = new Vec3(bb.f_82288_ + (bb.f_82291_ - bb.f_82288_) * a + ox, bb.f_82289_ + (bb.f_82292_ - bb.f_82289_) * b,
                    bb.f_82290_ + (bb.f_82293_ - bb.f_82290_) * c + oz);
            if (entity.m_9236_().m_45547_(new ClipContext(from, centre, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).m_6662_() == HitResult.Type.MISS) seen++;
            all++;
        }
        return all == 0 ? 0 : (float) seen / all;
    }

    /** Blows the picked blocks (dropping their loot) unless the explosion keeps blocks. */
    public void finalizeExplosion() {
        if (blockInteraction == Explosion.BlockInteraction.KEEP || level.m_5776_()) return;
        for (BlockPos pos : toBlow) {
            BlockState state = level.m_8055_(pos);
            if (state.m_60795_()) continue;
            // DESTROY_WITH_DECAY drops as DESTROY does, whereas the game passes the radius to the
            // loot tables so each block drops only by chance; Forge's onBlockExploded hook is not
            // called.
            Block.m_49881_(state, level, pos, level.m_7702_(pos), source, ItemStack.f_41583_);
            level.m_7731_(pos, Blocks.AIR.m_49966_(), 3);
        }
    }

    public enum BlockInteraction {
        KEEP, DESTROY, DESTROY_WITH_DECAY;
    }
}
