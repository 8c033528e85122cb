// Stand-in for net.minecraftforge.common.capabilities.Capability (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.common.capabilities;



public class Capability<T> {
    protected Capability() {}
}
