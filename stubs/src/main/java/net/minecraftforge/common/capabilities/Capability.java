// Stand-in for net.minecraftforge.common.capabilities.Capability (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.common.capabilities;

/** A capability token; providers compare it by identity. */
public class Capability<T> {
    private final String name;

    public Capability(String name) {
        this.name = name;
    }

    public String getName() { return name; }

    @Override
    public String toString() { return "Capability[" + name + "]"; }
}
