// Stand-in for net.minecraft.client.renderer.GameRenderer (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
    protected GameRenderer() {}
    public Camera m_109153_() { return null; }
}
