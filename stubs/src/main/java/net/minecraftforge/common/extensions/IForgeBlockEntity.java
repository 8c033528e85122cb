// Stand-in for net.minecraftforge.common.extensions.IForgeBlockEntity (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.common.extensions;

import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public interface IForgeBlockEntity extends ICapabilitySerializable {
    default void requestModelDataUpdate() {}
    default ModelData getModelData() { return null; }
}
