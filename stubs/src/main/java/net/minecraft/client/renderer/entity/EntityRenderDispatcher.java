// Stand-in for net.minecraft.client.renderer.entity.EntityRenderDispatcher (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client.renderer.entity;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    protected EntityRenderDispatcher() {}
    public Quaternionf m_253208_() { return null; }
}
