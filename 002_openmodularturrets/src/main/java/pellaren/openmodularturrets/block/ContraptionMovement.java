package pellaren.openmodularturrets.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import pellaren.openmodularturrets.block.base.TurretBaseBlock;
import pellaren.openmodularturrets.block.turret.TurretBlock;
import pellaren.openmodularturrets.config.OMTConfig;

/**
 * Whether a moving contraption may carry a block: only turret bases and turrets,
 * and only when the config allows contraption movement.
 */
public final class ContraptionMovement {
    private ContraptionMovement() {
    }

    /**
     * Both conditions must hold: a block of either kind stays put while the config flag is off,
     * and every other block is refused whatever the flag says.
     */
    public static boolean mayMove(BlockState state) {
        Block block = state.m_60734_();
        return (block instanceof TurretBaseBlock || block instanceof TurretBlock)
                && OMTConfig.get().bases.allowContraptionMovement;
    }
}
