// Stand-in for net.minecraftforge.client.model.data.ModelDataManager (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.client.model.data;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/** The model data of a level's block entities, read afresh on each look-up. */
public class ModelDataManager {
    private final Level level;

    public ModelDataManager(Level level) {
        this.level = level;
    }

    public ModelData getAt(BlockPos a0) {
        BlockEntity blockEntity = level.m_7702_(a0);
        return blockEntity == null ? null : blockEntity.getModelData();
    }
}
