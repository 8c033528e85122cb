// Stand-in for net.minecraft.client.renderer.RenderStateShard (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer;

public abstract class RenderStateShard {
    protected final String f_110133_;

    protected RenderStateShard(String a0) {
        f_110133_ = a0;
    }

    @Override
    public String toString() { return f_110133_; }
}
