// Stand-in for snownee.jade.api.IServerDataProvider (Jade): plain compile-and-run replacement, not the real class.
package snownee.jade.api;

import net.minecraft.nbt.CompoundTag;

public interface IServerDataProvider<T extends Accessor<?>> extends IJadeProvider {
    void appendServerData(CompoundTag a0, T a1);
}
