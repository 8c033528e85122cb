// Stand-in for net.minecraftforge.client.event.ModelEvent (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.client.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraftforge.fml.event.IModBusEvent;
import java.util.*;

public abstract class ModelEvent extends Event {
    protected ModelEvent() {}

    /** Posted once the models are baked, with the map the game then draws from. */
    public static class ModifyBakingResult extends ModelEvent implements IModBusEvent {
        private final Map<ResourceLocation, BakedModel> models;

        public ModifyBakingResult(Map<ResourceLocation, BakedModel> models) {
            this.models = models;
        }

        public Map<ResourceLocation, BakedModel> getModels() { return models; }
    }
}
