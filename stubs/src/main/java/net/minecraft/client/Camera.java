// Stand-in for net.minecraft.client.Camera (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;

public class Camera {
    protected Camera() {}
    public Quaternionf m_253121_() { return null; }
    public Vec3 m_90583_() { return null; }
}
