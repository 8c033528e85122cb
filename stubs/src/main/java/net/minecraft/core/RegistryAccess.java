// Stand-in for net.minecraft.core.RegistryAccess (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.core;



public interface RegistryAccess extends HolderLookup.Provider {
   RegistryAccess.Frozen f_243945_ = null;
    public interface Frozen extends RegistryAccess {

    }
}
