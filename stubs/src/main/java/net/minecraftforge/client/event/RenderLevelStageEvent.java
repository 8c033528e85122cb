// Stand-in for net.minecraftforge.client.event.RenderLevelStageEvent (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;

public class RenderLevelStageEvent extends Event {
    protected RenderLevelStageEvent() {}
    public Camera getCamera() { return null; }
    public PoseStack getPoseStack() { return null; }
    public RenderLevelStageEvent.Stage getStage() { return null; }
    public static class Stage {
      public static final RenderLevelStageEvent.Stage AFTER_PARTICLES = null;
      public static final RenderLevelStageEvent.Stage AFTER_TRANSLUCENT_BLOCKS = null;
        protected Stage() {}
    }
}
