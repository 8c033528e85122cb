// Stand-in for net.minecraftforge.client.event.ModelEvent (Forge): plain compile-and-run replacement, not the real class.
package net.minecraftforge.client.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraftforge.fml.event.IModBusEvent;
import java.util.*;

public abstract class ModelEvent extends Event {
    protected ModelEvent() {}
    public static class ModifyBakingResult extends ModelEvent implements IModBusEvent {
        protected ModifyBakingResult() {}
        public Map<ResourceLocation,BakedModel> getModels() { return null; }
    }
}
