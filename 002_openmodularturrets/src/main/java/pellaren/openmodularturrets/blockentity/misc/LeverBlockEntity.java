package pellaren.openmodularturrets.blockentity.misc;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import pellaren.omlib.compat.CompatBlockEntity;
import pellaren.openmodularturrets.registry.ModBlockEntities;

/**
 * Holds the lever's turn animation state: a turn is started by a block event
 * and runs one full rotation in yaw.
 */
public class LeverBlockEntity extends CompatBlockEntity {

    /** Block event id that starts the turn animation. */
    public static final int EVENT_TURN = 1;

    /** Yaw speed in degrees per tick. */
    private static final float DEGREES_PER_TICK = 30.0F;

    /**
     * Kept from the previous tick so the renderer can interpolate between ticks.
     */
    private float rotation;
    private float prevRotation;
    private boolean turning;

    public LeverBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.LEVER, pos, state);
    }

    public boolean isTurning() {
        return turning;
    }

    /** Starts a fresh turn animation. */
    public void startTurning() {
        turning = true;
        rotation = 0f;
        prevRotation = 0f;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, LeverBlockEntity lever) {
        // Done even when idle, so the interpolation is flat and the lever does not jitter at rest.
        lever.prevRotation = lever.rotation;
        if (!lever.turning) {
            return;
        }
        lever.rotation += DEGREES_PER_TICK;
        // At 30 degrees per tick a turn takes 12 ticks; both values reset to 0 so the last frame
        // does not interpolate back from 360.
        if (lever.rotation >= 360f) {
            lever.turning = false;
            lever.rotation = 0f;
            lever.prevRotation = 0f;
        }
    }

    /** Partial-tick interpolated yaw, for the renderer. */
    public float getRotation(float partialTick) {
        return prevRotation + (rotation - prevRotation) * partialTick;
    }

    @Override
    public boolean m_7531_(int id, int param) {
        // Runs on both sides through block events; the server and client animations start in the
        // same tick.
        if (id == EVENT_TURN) {
            startTurning();
            return true;
        }
        return super.m_7531_(id, param);
    }

    /**
     * Animation state is transient and is neither saved nor synced.
     */
    protected void readData(CompoundTag nbt, HolderLookup.Provider lookup) {}

    protected void writeData(CompoundTag nbt, HolderLookup.Provider lookup) {}
}
