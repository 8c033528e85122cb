// Stand-in for net.minecraft.world.level.ExplosionDamageCalculator (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.world.level;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** How blocks resist an explosion. */
public class ExplosionDamageCalculator {
    /** The block's resistance, none for air. */
    public Optional<Float> getBlockExplosionResistance(Explosion explosion, BlockGetter level, BlockPos pos, BlockState state) {
        // Unlike Minecraft, a fluid's resistance is ignored.
        return state.m_60795_() ? Optional.empty() : Optional.of(state.m_60734_().m_7325_());
    }

    public boolean shouldBlockExplode(Explosion explosion, BlockGetter level, BlockPos pos, BlockState state, float power) {
        return true;
    }
}
