// Stand-in for net.minecraftforge.client.model.data.ModelDataManager (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.client.model.data;

import net.minecraft.core.BlockPos;

public class ModelDataManager {
    protected ModelDataManager() {}
    public ModelData getAt(BlockPos a0) { return null; }
}
