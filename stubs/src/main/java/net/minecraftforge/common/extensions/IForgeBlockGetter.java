// Stand-in for net.minecraftforge.common.extensions.IForgeBlockGetter (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.common.extensions;

import net.minecraftforge.client.model.data.ModelDataManager;

public interface IForgeBlockGetter {
    default ModelDataManager getModelDataManager() { return null; }
}
