// Stand-in for net.minecraftforge.common.extensions.IForgeBlockGetter (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.common.extensions;

import net.minecraftforge.client.model.data.ModelDataManager;

public interface IForgeBlockGetter {
    /** The client model data of this getter's block entities; none unless a client level supplies it. */
    default ModelDataManager getModelDataManager() { return null; }
}
