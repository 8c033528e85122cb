// Stand-in for net.minecraft.client.Camera (Minecraft): plain compile-and-run replacement, not the real class.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;

public class Camera {
    private Vec3 position = new Vec3(0, 0, 0);
    private final Quaternionf rotation = new Quaternionf();

    public Camera() {}

    /** setup(entity, partialTick): at the entity's eyes, turned the way it looks */
    public void setup(Entity entity, float partialTick) {
        // No interpolation by partialTick, unlike the real camera.
        position = entity.m_146892_();
        rotation.rotationYXZ((float) Math.toRadians(-entity.m_146908_()), (float) Math.toRadians(entity.m_146909_()), 0);
    }

    public Quaternionf m_253121_() { return rotation; }
    public Vec3 m_90583_() { return position; }
}
