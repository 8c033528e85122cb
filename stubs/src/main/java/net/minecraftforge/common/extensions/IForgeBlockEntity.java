// Stand-in for net.minecraftforge.common.extensions.IForgeBlockEntity (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.common.extensions;

import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public interface IForgeBlockEntity extends ICapabilitySerializable {
    /** The stand-in's ModelDataManager reads model data afresh on each look-up, so there is no cache to refresh. */
    default void requestModelDataUpdate() {}

    /** Client model data of this block entity; none by default. */
    default ModelData getModelData() { return ModelData.EMPTY; }
}
