// Stand-in for net.minecraftforge.client.event.RenderLevelStageEvent (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;

/** Posted on the game bus after each stage of the level's frame. */
public class RenderLevelStageEvent extends Event {
    private final RenderLevelStageEvent.Stage stage;
    private final PoseStack poseStack;
    private final Camera camera;

    public RenderLevelStageEvent(Stage stage, PoseStack poseStack, Camera camera) {
        this.stage = stage;
        this.poseStack = poseStack;
        this.camera = camera;
    }

    public Camera getCamera() { return camera; }
    public PoseStack getPoseStack() { return poseStack; }
    public RenderLevelStageEvent.Stage getStage() { return stage; }

    /**
     * Only four stages exist here; Forge's Stage has more, such as AFTER_SKY and AFTER_LEVEL, and
     * lets mods register their own.
     */
    public static class Stage {
      public static final RenderLevelStageEvent.Stage AFTER_ENTITIES = new Stage("after_entities");
      public static final RenderLevelStageEvent.Stage AFTER_BLOCK_ENTITIES = new Stage("after_block_entities");
      public static final RenderLevelStageEvent.Stage AFTER_TRANSLUCENT_BLOCKS = new Stage("after_translucent_blocks");
      public static final RenderLevelStageEvent.Stage AFTER_PARTICLES = new Stage("after_particles");
        private final String name;

        private Stage(String name) {
            this.name = name;
        }

        @Override
        public String toString() { return name; }
    }
}
