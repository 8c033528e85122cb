// Stand-in for net.minecraft.client.renderer.RenderStateShard (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer;

public abstract class RenderStateShard {
    protected final String name;

    protected RenderStateShard(String a0) {
        name = a0;
    }

    @Override
    public String toString() { return name; }
}
